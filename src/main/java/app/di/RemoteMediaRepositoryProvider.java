/*
 * Builds the remote SettingsProvider from both the Api and the VodApi, passed in that order to
 * provideRemoteStartupProvider, and returns the module's result unchanged.
 */
package app.di;

import app.remote.providers.SettingsProvider;
import ua.lormelor.common.network.VodApi;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the SettingsProvider binding: calls DataSourceModule.provideRemoteStartupProvider().
 */
public final class RemoteMediaRepositoryProvider {
  private RemoteMediaRepositoryProvider() {
  }

  public static SettingsProvider provide(DataSourceModule module, Api api, VodApi vodApi) {
    return module.provideRemoteStartupProvider(api, vodApi);
  }
}
