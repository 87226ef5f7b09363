/*
 * Gets the ChannelDao from the given AppDatabase through provideCollectionDao and returns it
 * unchanged; the class holds no state.
 */
package app.di;

import app.dao.ChannelDao;
import ua.lormelor.common.local.AppDatabase;

/**
 * Factory for the ChannelDao binding: calls DaoModule.provideCollectionDao().
 */
public final class ProgramDaoProvider {
  private ProgramDaoProvider() {
  }

  public static ChannelDao provide(DaoModule module, AppDatabase appDatabase) {
    return module.provideCollectionDao(appDatabase);
  }
}
