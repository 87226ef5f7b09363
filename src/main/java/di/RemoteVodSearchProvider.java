/*
 * Returns the VodProvider2 that the DataSourceModule method builds from the VodApi, adding
 * nothing. The private constructor leaves only the static call.
 */
package di;

import app.di.DataSourceModule;
import app.remote.providers.VodProvider2;
import ua.lormelor.common.network.VodApi;

/**
 * Factory for the VodProvider2 binding: calls DataSourceModule.provideRemoteVodSearchProvider().
 */
public final class RemoteVodSearchProvider {
  private RemoteVodSearchProvider() {
  }

  public static VodProvider2 provide(DataSourceModule module, VodApi vodApi) {
    return module.provideRemoteVodSearchProvider(vodApi);
  }
}
