/*
 * Builds the remote UserProvider from the given Api through provideRemoteUserProvider and returns
 * the module's result unchanged, keeping no state.
 */
package app.di;

import app.remote.providers.UserProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the UserProvider binding: calls DataSourceModule.provideRemoteUserProvider().
 */
public final class RemoteAccountProvider {
  private RemoteAccountProvider() {
  }

  public static UserProvider provide(DataSourceModule module, Api api) {
    return module.provideRemoteUserProvider(api);
  }
}
