/*
 * Builds a VodSearchCache from a ProgramDao2 and a ChannelDao, passed in that order to
 * provideLocalVodSearchProvider, and returns the module's result without caching it.
 */
package app.di;

import app.dao.ChannelDao;
import app.dao.ProgramDao2;
import app.domain.repository.VodSearchCache;

/**
 * Factory for the VodSearchCache binding: calls DataSourceModule.provideLocalVodSearchProvider().
 */
public final class LocalWatchRepositoryProvider {
  private LocalWatchRepositoryProvider() {
  }

  public static VodSearchCache provide(DataSourceModule module, ProgramDao2 searchDao, ChannelDao collectionDao) {
    return module.provideLocalVodSearchProvider(searchDao, collectionDao);
  }
}
