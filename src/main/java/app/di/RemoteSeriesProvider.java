/*
 * Builds the remote ProgramsProvider from the given Api through provideRemoteProgramsProvider and
 * returns the module's result unchanged, keeping no state.
 */
package app.di;

import app.remote.providers.ProgramsProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the ProgramsProvider binding: calls DataSourceModule.provideRemoteProgramsProvider().
 */
public final class RemoteSeriesProvider {
  private RemoteSeriesProvider() {
  }

  public static ProgramsProvider provide(DataSourceModule module, Api api) {
    return module.provideRemoteProgramsProvider(api);
  }
}
