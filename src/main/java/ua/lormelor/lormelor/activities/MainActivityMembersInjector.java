/*
 * Sets MainActivity's userSession field from a provider that is asked again on every injectMembers
 * call. The static injectUserSession lets callers assign an instance they already hold without
 * going through the provider.
 */
package ua.lormelor.lormelor.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repo.UserSession;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserSession> userSessionProvider;

  public MainActivityMembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectUserSession(MainActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
