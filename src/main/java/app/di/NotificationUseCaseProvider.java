/*
 * Builds a PopupsRepo by handing the remote PopupsProvider and the UserPrefs, in that order, to
 * providePopupsRepository, and returns the module's result without caching it.
 */
package app.di;

import app.domain.repository.UserPrefs;
import app.remote.providers.PopupsProvider;
import app.repo.PopupsRepo;

/**
 * Factory for the PopupsRepo binding: calls RepositoryModule.providePopupsRepository().
 */
public final class NotificationUseCaseProvider {
  private NotificationUseCaseProvider() {
  }

  public static PopupsRepo provide(RepositoryModule module, PopupsProvider remotePopupsProvider, UserPrefs prefsProvider) {
    return module.providePopupsRepository(remotePopupsProvider, prefsProvider);
  }
}
