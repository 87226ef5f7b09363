package ua.lormelor.lormelor.fragments.vod;

import dagger.MembersInjector;

import app.repo.DownloadRepo;

/**
 * Sets the DownloadRepo field directly, which needs handler to be visible within the package.
 */
public final class SeriesMembersInjector implements MembersInjector<SeasonFragment> {
   public static void injectHandler(SeasonFragment instance, DownloadRepo handler) {
      instance.handler = handler;
   }
}
