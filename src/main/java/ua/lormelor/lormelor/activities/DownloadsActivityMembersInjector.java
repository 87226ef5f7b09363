/*
 * Fills DownloadsActivity's appRepo field with a UserSession fetched from the provider on each
 * injectMembers call. The static injectAppRepo sets the field directly from an instance the caller
 * already holds.
 */
package ua.lormelor.lormelor.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repo.UserSession;

public final class DownloadsActivityMembersInjector implements MembersInjector<DownloadsActivity> {
  private final Provider<UserSession> appRepoProvider;

  public DownloadsActivityMembersInjector(Provider<UserSession> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public void injectMembers(DownloadsActivity instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(DownloadsActivity instance, UserSession appRepo) {
    instance.appRepo = appRepo;
  }
}
