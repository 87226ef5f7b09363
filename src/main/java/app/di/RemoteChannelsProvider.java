/*
 * Builds the remote ChannelProvider from the given Api through provideRemoteChannelsProvider and
 * returns the module's result unchanged, keeping no state.
 */
package app.di;

import app.remote.providers.ChannelProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the ChannelProvider binding: calls DataSourceModule.provideRemoteChannelsProvider().
 */
public final class RemoteChannelsProvider {
  private RemoteChannelsProvider() {
  }

  public static ChannelProvider provide(DataSourceModule module, Api api) {
    return module.provideRemoteChannelsProvider(api);
  }
}
