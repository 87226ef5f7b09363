package app.di;

import app.dao.TokenStore;
import ua.lormelor.common.local.AppDatabase;

/**
 * Factory for the TokenStore binding: calls DaoModule.provideUserDao().
 */
public final class UserDaoProvider {
  private UserDaoProvider() {
  }

  /**
   * Returns the TokenStore of the given database; LocalVodRepositoryProvider wraps it.
   */
  public static TokenStore provide(DaoModule module, AppDatabase appDatabase) {
    return module.provideUserDao(appDatabase);
  }
}
