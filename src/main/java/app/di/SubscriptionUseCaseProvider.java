/*
 * Builds an AuthApi from the remote AuthProvider by calling provideAuthSmsRepository and returns
 * the module's result unchanged, with no state kept here.
 */
package app.di;

import app.remote.providers.AuthProvider;
import app.repo.AuthApi;

/**
 * Factory for the AuthApi binding: calls RepositoryModule.provideAuthSmsRepository().
 */
public final class SubscriptionUseCaseProvider {
  private SubscriptionUseCaseProvider() {
  }

  public static AuthApi provide(RepositoryModule module, AuthProvider remoteAuthSmsProvider) {
    return module.provideAuthSmsRepository(remoteAuthSmsProvider);
  }
}
