/*
 * Builds a HistoryRepo by forwarding a remote VideoCollectionProvider and a local
 * CollectionProvider, in that order, to provideVodDataRepository; the class has no instances and
 * keeps nothing between calls.
 */
package app.di;

import app.domain.repository.CollectionProvider;
import app.remote.providers.VideoCollectionProvider;
import app.repo.HistoryRepo;

/**
 * Factory for the HistoryRepo binding: calls RepositoryModule.provideVodDataRepository().
 */
public final class ContinueWatchingUseCaseProvider {
  private ContinueWatchingUseCaseProvider() {
  }

  public static HistoryRepo provide(RepositoryModule module, VideoCollectionProvider remoteVodProvider, CollectionProvider localVodProvider) {
    return module.provideVodDataRepository(remoteVodProvider, localVodProvider);
  }
}
