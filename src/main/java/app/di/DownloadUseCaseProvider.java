/*
 * Builds a ProgramsRepo from the remote ProgramsProvider, the local ProgramProvider and the
 * UserPrefs, passed in that order to provideProgramsRepository. Nothing is cached here, so each
 * call returns whatever the module returns.
 */
package app.di;

import app.domain.repository.ProgramProvider;
import app.domain.repository.UserPrefs;
import app.remote.providers.ProgramsProvider;
import app.repo.ProgramsRepo;

/**
 * Factory for the ProgramsRepo binding: calls RepositoryModule.provideProgramsRepository().
 */
public final class DownloadUseCaseProvider {
  private DownloadUseCaseProvider() {
  }

  public static ProgramsRepo provide(RepositoryModule module, ProgramsProvider remoteProgramsProvider, ProgramProvider localProgramsProvider, UserPrefs prefsProvider) {
    return module.provideProgramsRepository(remoteProgramsProvider, localProgramsProvider, prefsProvider);
  }
}
