/*
 * Builds a ModulePageRepo from the remote and local module providers plus the UserRepo through
 * provideVodModuleRepository.
 */
package app.di;

import app.repo.ModulePageRepo;
import app.repo.UserRepo;

/**
 * Factory for the ModulePageRepo binding: calls RepositoryModule.provideVodModuleRepository().
 */
public final class RecommendationUseCaseProvider {
  private RecommendationUseCaseProvider() {
  }

  /**
   * The two ModuleProvider types share a simple name, so both are fully qualified; the remote one
   * goes first.
   */
  public static ModulePageRepo provide(RepositoryModule module, app.remote.providers.ModuleProvider remoteModuleProvider, app.domain.repository.ModuleProvider localModuleProvider, UserRepo userRepo) {
    return module.provideVodModuleRepository(remoteModuleProvider, localModuleProvider, userRepo);
  }
}
