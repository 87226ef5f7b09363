/*
 * Builds the remote AuthProvider from the given Api through provideRemoteAuthSmsProvider and
 * returns the module's result unchanged, keeping no state.
 */
package app.di;

import app.remote.providers.AuthProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the AuthProvider binding: calls DataSourceModule.provideRemoteAuthSmsProvider().
 */
public final class RemoteAuthProvider {
  private RemoteAuthProvider() {
  }

  public static AuthProvider provide(DataSourceModule module, Api api) {
    return module.provideRemoteAuthSmsProvider(api);
  }
}
