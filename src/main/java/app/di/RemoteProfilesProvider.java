/*
 * Builds the remote ResponseProvider from the given Api through provideRemoteResponseProvider and
 * returns the module's result unchanged, keeping no state.
 */
package app.di;

import app.remote.providers.ResponseProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the ResponseProvider binding: calls DataSourceModule.provideRemoteResponseProvider().
 */
public final class RemoteProfilesProvider {
  private RemoteProfilesProvider() {
  }

  public static ResponseProvider provide(DataSourceModule module, Api api) {
    return module.provideRemoteResponseProvider(api);
  }
}
