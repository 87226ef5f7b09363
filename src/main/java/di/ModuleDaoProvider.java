/*
 * Returns whatever the DaoModule method builds from the database, adding nothing of its own. The
 * private constructor leaves only the static call.
 */
package di;

import app.dao.ModuleDao;
import app.di.DaoModule;
import ua.lormelor.common.local.AppDatabase;

/**
 * Factory for the ModuleDao binding: calls DaoModule.provideModuleDao().
 */
public final class ModuleDaoProvider {
  private ModuleDaoProvider() {
  }

  public static ModuleDao provide(DaoModule module, AppDatabase appDatabase) {
    return module.provideModuleDao(appDatabase);
  }
}
