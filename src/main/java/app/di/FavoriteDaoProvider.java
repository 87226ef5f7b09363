/*
 * Gets the DownloadedDao from the given AppDatabase through provideDownloadDao and returns it
 * unchanged; the class holds no state.
 */
package app.di;

import app.dao.DownloadedDao;
import ua.lormelor.common.local.AppDatabase;

/**
 * Factory for the DownloadedDao binding: calls DaoModule.provideDownloadDao().
 */
public final class FavoriteDaoProvider {
  private FavoriteDaoProvider() {
  }

  public static DownloadedDao provide(DaoModule module, AppDatabase appDatabase) {
    return module.provideDownloadDao(appDatabase);
  }
}
