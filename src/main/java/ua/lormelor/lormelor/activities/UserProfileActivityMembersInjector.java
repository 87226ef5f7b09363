/*
 * Sets UserProfileActivity's appRepo field to a UserSession fetched from the provider on each
 * injectMembers call. The static injectAppRepo lets callers assign an existing instance directly.
 */
package ua.lormelor.lormelor.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repo.UserSession;

public final class UserProfileActivityMembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<UserSession> appRepoProvider;

  public UserProfileActivityMembersInjector(Provider<UserSession> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(UserProfileActivity instance, UserSession appRepo) {
    instance.appRepo = appRepo;
  }
}
