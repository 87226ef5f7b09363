package ua.lormelor.lormelor.activities;

import dagger.MembersInjector;

import app.repo.UserSession;

/**
 * Static setter writing UserProfileActivity.appRepo directly; the field must stay accessible.
 */
public final class UserProfileActivityMembersInjector implements MembersInjector<UserProfileActivity> {
  public static void injectAppRepo(UserProfileActivity instance, UserSession appRepo) {
    instance.appRepo = appRepo;
  }
}
