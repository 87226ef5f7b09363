/*
 * Gets the ProgramDao2 from the given AppDatabase through provideSearchDao and returns it
 * unchanged; the class holds no state.
 */
package app.di;

import app.dao.ProgramDao2;
import ua.lormelor.common.local.AppDatabase;

/**
 * Factory for the ProgramDao2 binding: calls DaoModule.provideSearchDao().
 */
public final class WatchHistoryDaoProvider {
  private WatchHistoryDaoProvider() {
  }

  public static ProgramDao2 provide(DaoModule module, AppDatabase appDatabase) {
    return module.provideSearchDao(appDatabase);
  }
}
