/*
 * Builds the remote TopBannerProvider from the given Api through provideRemoteBannersProvider and
 * returns the module's result unchanged, keeping no state.
 */
package app.di;

import app.remote.providers.TopBannerProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the TopBannerProvider binding: calls DataSourceModule.provideRemoteBannersProvider().
 */
public final class RemoteSearchProvider {
  private RemoteSearchProvider() {
  }

  public static TopBannerProvider provide(DataSourceModule module, Api api) {
    return module.provideRemoteBannersProvider(api);
  }
}
