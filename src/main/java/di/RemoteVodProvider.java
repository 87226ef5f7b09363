/*
 * Returns the VodProvider that the DataSourceModule method builds from the VodApi, adding nothing.
 * The private constructor leaves only the static call.
 */
package di;

import app.di.DataSourceModule;
import app.remote.providers.VodProvider;
import ua.lormelor.common.network.VodApi;

/**
 * Factory for the VodProvider binding: calls DataSourceModule.provideRemoteVideoProvider().
 */
public final class RemoteVodProvider {
  private RemoteVodProvider() {
  }

  public static VodProvider provide(DataSourceModule module, VodApi vodApi) {
    return module.provideRemoteVideoProvider(vodApi);
  }
}
