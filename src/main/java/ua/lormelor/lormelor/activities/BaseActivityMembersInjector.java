package ua.lormelor.lormelor.activities;

import dagger.MembersInjector;

import app.repo.PaymentRepo;
import repo.UserRepo;

/**
 * Static setters that assign repository fields of BaseVideoActivity; the fields must stay
 * non-private for these writes.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseVideoActivity> {
  public static void injectProfileRepository(BaseVideoActivity instance, PaymentRepo profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectUserRepository(BaseVideoActivity instance, UserRepo userRepository) {
    instance.userRepository = userRepository;
  }
}
