package app.di;

import app.dao.ProgramDao;
import ua.lormelor.common.local.AppDatabase;

/**
 * Factory for the ProgramDao binding: calls DaoModule.provideProgramsDao().
 */
public final class EpgDaoProvider {
  private EpgDaoProvider() {
  }

  /**
   * Returns the ProgramDao of the given database; LocalEpgRepositoryProvider builds on it.
   */
  public static ProgramDao provide(DaoModule module, AppDatabase appDatabase) {
    return module.provideProgramsDao(appDatabase);
  }
}
