package ua.lormelor.lormelor.activities;

import dagger.MembersInjector;

import app.repo.UserSession;

/**
 * Static setter writing DownloadsActivity.appRepo; the field must stay non-private.
 */
public final class DownloadsActivityMembersInjector implements MembersInjector<DownloadsActivity> {
  public static void injectAppRepo(DownloadsActivity instance, UserSession appRepo) {
    instance.appRepo = appRepo;
  }
}
