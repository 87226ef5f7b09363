/*
 * Builds a VideoRepo by handing the remote VodProvider and the local CollectionProvider, in that
 * order, to provideVideoRepository, and returns the result without caching it.
 */
package app.di;

import app.domain.repository.CollectionProvider;
import app.remote.providers.VodProvider;
import app.repo.VideoRepo;

/**
 * Factory for the VideoRepo binding: calls RepositoryModule.provideVideoRepository().
 */
public final class CatalogUseCaseProvider {
  private CatalogUseCaseProvider() {
  }

  public static VideoRepo provide(RepositoryModule module, VodProvider remoteVideoProvider, CollectionProvider localVodProvider) {
    return module.provideVideoRepository(remoteVideoProvider, localVodProvider);
  }
}
