/*
 * Turns the given ProgramDao into a ProgramProvider through provideLocalProgramsProvider and
 * returns the module's result unchanged, with no caching here.
 */
package app.di;

import app.dao.ProgramDao;
import app.domain.repository.ProgramProvider;

/**
 * Factory for the ProgramProvider binding: calls DataSourceModule.provideLocalProgramsProvider().
 */
public final class LocalEpgRepositoryProvider {
  private LocalEpgRepositoryProvider() {
  }

  public static ProgramProvider provide(DataSourceModule module, ProgramDao programsDao) {
    return module.provideLocalProgramsProvider(programsDao);
  }
}
