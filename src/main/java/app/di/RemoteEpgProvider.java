/*
 * Builds the remote DevicesProvider from the given Api through provideRemoteDevicesProvider and
 * returns the module's result unchanged, keeping no state.
 */
package app.di;

import app.remote.providers.DevicesProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the DevicesProvider binding: calls DataSourceModule.provideRemoteDevicesProvider().
 */
public final class RemoteEpgProvider {
  private RemoteEpgProvider() {
  }

  public static DevicesProvider provide(DataSourceModule module, Api api) {
    return module.provideRemoteDevicesProvider(api);
  }
}
