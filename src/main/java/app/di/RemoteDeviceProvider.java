/*
 * Builds the remote TvodProvider from both the Api and the VodApi, passed in that order to
 * provideRemoteTvodProvider, and returns the module's result unchanged.
 */
package app.di;

import app.remote.providers.TvodProvider;
import ua.lormelor.common.network.VodApi;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the TvodProvider binding: calls DataSourceModule.provideRemoteTvodProvider().
 */
public final class RemoteDeviceProvider {
  private RemoteDeviceProvider() {
  }

  public static TvodProvider provide(DataSourceModule module, Api api, VodApi vodApi) {
    return module.provideRemoteTvodProvider(api, vodApi);
  }
}
