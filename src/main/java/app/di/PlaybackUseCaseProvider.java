/*
 * Builds a VodApi2 from a remote VideoCollectionProvider, a local CollectionProvider and a remote
 * TvodProvider, forwarded in that order to provideVodRepository. The class keeps no state, so each
 * call returns whatever the module returns.
 */
package app.di;

import app.domain.repository.CollectionProvider;
import app.remote.providers.TvodProvider;
import app.remote.providers.VideoCollectionProvider;
import app.repo.VodApi2;

/**
 * Factory for the VodApi2 binding: calls RepositoryModule.provideVodRepository().
 */
public final class PlaybackUseCaseProvider {
  private PlaybackUseCaseProvider() {
  }

  public static VodApi2 provide(RepositoryModule module, VideoCollectionProvider remoteVodProvider, CollectionProvider localVodProvider, TvodProvider remoteTvodProvider) {
    return module.provideVodRepository(remoteVodProvider, localVodProvider, remoteTvodProvider);
  }
}
