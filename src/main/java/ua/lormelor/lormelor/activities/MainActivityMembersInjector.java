package ua.lormelor.lormelor.activities;

import dagger.MembersInjector;

import app.repo.UserSession;

/**
 * Static setter writing MainActivity.userSession; the field must stay non-private.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  public static void injectUserSession(MainActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
