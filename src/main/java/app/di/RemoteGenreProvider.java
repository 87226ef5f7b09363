/*
 * Builds the remote VideoCollectionProvider from the given VodApi through provideRemoteVodProvider
 * and returns the module's result unchanged, keeping no state.
 */
package app.di;

import app.remote.providers.VideoCollectionProvider;
import ua.lormelor.common.network.VodApi;

/**
 * Factory for the VideoCollectionProvider binding: calls DataSourceModule.provideRemoteVodProvider().
 */
public final class RemoteGenreProvider {
  private RemoteGenreProvider() {
  }

  public static VideoCollectionProvider provide(DataSourceModule module, VodApi vodApi) {
    return module.provideRemoteVodProvider(vodApi);
  }
}
