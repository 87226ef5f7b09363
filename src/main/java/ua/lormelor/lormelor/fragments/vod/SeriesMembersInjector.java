package ua.lormelor.lormelor.fragments.vod;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repo.DownloadRepo;

/**
 * Sets the DownloadRepo field directly, which needs downloadRepo to be visible within the package.
 */
public final class SeriesMembersInjector implements MembersInjector<SeasonFragment> {
   private final Provider<DownloadRepo> handlerProvider;

   public SeriesMembersInjector(Provider<DownloadRepo> handlerProvider) {
      this.handlerProvider = handlerProvider;
   }

   @Override
   public void injectMembers(SeasonFragment instance) {
      injectHandler(instance, handlerProvider.get());
   }

   public static void injectHandler(SeasonFragment instance, DownloadRepo handler) {
      instance.downloadRepo = handler;
   }
}
