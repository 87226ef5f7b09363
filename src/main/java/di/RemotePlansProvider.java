/*
 * Returns the PlansProvider that the DataSourceModule method builds from the Api, adding nothing.
 * The private constructor leaves only the static call.
 */
package di;

import app.di.DataSourceModule;
import app.remote.providers.PlansProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the PlansProvider binding: calls DataSourceModule.provideRemotePlansProvider().
 */
public final class RemotePlansProvider {
  private RemotePlansProvider() {
  }

  public static PlansProvider provide(DataSourceModule module, Api api) {
    return module.provideRemotePlansProvider(api);
  }
}
