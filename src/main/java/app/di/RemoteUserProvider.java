/*
 * Builds the remote ModuleProvider from the VodApi and the Api, passed in that order to
 * provideRemoteModuleProvider; the VodApi comes first here, unlike the other providers that take
 * both APIs.
 */
package app.di;

import app.remote.providers.ModuleProvider;
import ua.lormelor.common.network.VodApi;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the ModuleProvider binding: calls DataSourceModule.provideRemoteModuleProvider().
 */
public final class RemoteUserProvider {
  private RemoteUserProvider() {
  }

  public static ModuleProvider provide(DataSourceModule module, VodApi vodApi, Api api) {
    return module.provideRemoteModuleProvider(vodApi, api);
  }
}
