/*
 * Sets the two repository fields of a BaseVideoActivity. injectMembers takes a UserRepo and then a
 * PaymentRepo from their providers, fetching them again on every call, and hands each to a static
 * setter that callers can also use directly.
 */
package ua.lormelor.lormelor.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repo.PaymentRepo;
import app.repo.UserRepo;

public final class BaseActivityMembersInjector implements MembersInjector<BaseVideoActivity> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  public BaseActivityMembersInjector(Provider<UserRepo> userRepoProvider, Provider<PaymentRepo> paymentRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.paymentRepoProvider = paymentRepoProvider;
  }

  @Override
  public void injectMembers(BaseVideoActivity instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectPaymentRepo(instance, paymentRepoProvider.get());
  }

  /**
   * The PaymentRepo is stored in the field named profileRepository.
   */
  public static void injectPaymentRepo(BaseVideoActivity instance, PaymentRepo profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectUserRepo(BaseVideoActivity instance, UserRepo userRepository) {
    instance.userRepo = userRepository;
  }
}
