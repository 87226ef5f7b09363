/*
 * Builds a UserRepo from the remote and local user providers plus the UserPrefs through
 * provideUserRepository.
 */
package app.di;

import app.domain.repository.UserPrefs;
import app.repo.UserRepo;

/**
 * Factory for the UserRepo binding: calls RepositoryModule.provideUserRepository().
 */
public final class LoginUseCaseProvider {
  private LoginUseCaseProvider() {
  }

  /**
   * Both UserProvider types share a simple name, so they are fully qualified; the remote one is
   * passed first.
   */
  public static UserRepo provide(RepositoryModule module, app.remote.providers.UserProvider remoteUserProvider, app.domain.repository.UserProvider localUserProvider, UserPrefs prefsProvider) {
    return module.provideUserRepository(remoteUserProvider, localUserProvider, prefsProvider);
  }
}
