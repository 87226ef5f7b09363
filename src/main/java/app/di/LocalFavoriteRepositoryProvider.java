/*
 * Turns the given ModuleDao into the local ModuleProvider through provideLocalModuleProvider and
 * returns the module's result unchanged, with no caching here.
 */
package app.di;

import app.dao.ModuleDao;
import app.domain.repository.ModuleProvider;

/**
 * Factory for the ModuleProvider binding: calls DataSourceModule.provideLocalModuleProvider().
 */
public final class LocalFavoriteRepositoryProvider {
  private LocalFavoriteRepositoryProvider() {
  }

  public static ModuleProvider provide(DataSourceModule module, ModuleDao moduleDao) {
    return module.provideLocalModuleProvider(moduleDao);
  }
}
