/*
 * Non-instantiable static factory that builds a SettingsRepo from a remote SettingsProvider and
 * UserPrefs, using the RepositoryModule it is given.
 */
package app.di;

import app.domain.repository.UserPrefs;
import app.remote.providers.SettingsProvider;
import app.repo.SettingsRepo;

/**
 * Factory for the SettingsRepo binding: calls RepositoryModule.provideStartupRepository().
 */
public final class AccountUseCaseProvider {
  private AccountUseCaseProvider() {
  }

  public static SettingsRepo provide(RepositoryModule module, SettingsProvider remoteStartupProvider, UserPrefs prefsProvider) {
    return module.provideStartupRepository(remoteStartupProvider, prefsProvider);
  }
}
