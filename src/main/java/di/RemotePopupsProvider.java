/*
 * Returns the PopupsProvider that the DataSourceModule method builds from the Api, adding nothing.
 * The private constructor leaves only the static call.
 */
package di;

import app.di.DataSourceModule;
import app.remote.providers.PopupsProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the PopupsProvider binding: calls DataSourceModule.provideRemotePopupsProvider().
 */
public final class RemotePopupsProvider {
  private RemotePopupsProvider() {
  }

  public static PopupsProvider provide(DataSourceModule module, Api api) {
    return module.provideRemotePopupsProvider(api);
  }
}
