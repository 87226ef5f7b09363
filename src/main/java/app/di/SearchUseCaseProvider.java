/*
 * Builds a VodSearchRepo from the remote VodProvider2, the local VodSearchCache and the UserPrefs,
 * handed in that order to provideVodSearchRepository. Nothing is cached here, so each call returns
 * whatever the module returns.
 */
package app.di;

import app.domain.repository.UserPrefs;
import app.domain.repository.VodSearchCache;
import app.remote.providers.VodProvider2;
import app.repo.VodSearchRepo;

/**
 * Factory for the VodSearchRepo binding: calls RepositoryModule.provideVodSearchRepository().
 */
public final class SearchUseCaseProvider {
  private SearchUseCaseProvider() {
  }

  public static VodSearchRepo provide(RepositoryModule module, VodProvider2 remoteVodSearchProvider, VodSearchCache localVodSearchProvider, UserPrefs prefsProvider) {
    return module.provideVodSearchRepository(remoteVodSearchProvider, localVodSearchProvider, prefsProvider);
  }
}
