/*
 * Builds a ChannelRepo from three remote sources, the ChannelProvider, TopBannerProvider and
 * ResponseProvider, forwarded in that order to provideChannelsRepository. The class keeps no
 * state, so each call returns whatever the module returns.
 */
package app.di;

import app.remote.providers.ChannelProvider;
import app.remote.providers.ResponseProvider;
import app.remote.providers.TopBannerProvider;
import app.repo.ChannelRepo;

/**
 * Factory for the ChannelRepo binding: calls RepositoryModule.provideChannelsRepository().
 */
public final class TrackUseCaseProvider {
  private TrackUseCaseProvider() {
  }

  public static ChannelRepo provide(RepositoryModule module, ChannelProvider remoteChannelsProvider, TopBannerProvider remoteBannersProvider, ResponseProvider remoteResponseProvider) {
    return module.provideChannelsRepository(remoteChannelsProvider, remoteBannersProvider, remoteResponseProvider);
  }
}
