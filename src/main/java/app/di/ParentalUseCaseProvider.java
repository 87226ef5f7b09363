/*
 * Builds a PaymentRepo from the remote PlansProvider alone by calling providePlansRepository, and
 * returns the module's result unchanged.
 */
package app.di;

import app.remote.providers.PlansProvider;
import app.repo.PaymentRepo;

/**
 * Factory for the PaymentRepo binding: calls RepositoryModule.providePlansRepository().
 */
public final class ParentalUseCaseProvider {
  private ParentalUseCaseProvider() {
  }

  public static PaymentRepo provide(RepositoryModule module, PlansProvider remotePlansProvider) {
    return module.providePlansRepository(remotePlansProvider);
  }
}
