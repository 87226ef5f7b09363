/*
 * Turns the given ChannelDao into a CollectionProvider through provideLocalVodProvider and returns
 * the module's result unchanged; the class keeps no state between calls.
 */
package app.di;

import app.dao.ChannelDao;
import app.domain.repository.CollectionProvider;

/**
 * Factory for the CollectionProvider binding: calls DataSourceModule.provideLocalVodProvider().
 */
public final class LocalProgramRepositoryProvider {
  private LocalProgramRepositoryProvider() {
  }

  public static CollectionProvider provide(DataSourceModule module, ChannelDao collectionDao) {
    return module.provideLocalVodProvider(collectionDao);
  }
}
