/*
 * Returns the PromotionsProvider that the DataSourceModule method builds from the Api, adding
 * nothing. The private constructor leaves only the static call.
 */
package di;

import app.di.DataSourceModule;
import app.remote.providers.PromotionsProvider;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the PromotionsProvider binding: calls DataSourceModule.provideRemotePromotionProvider().
 */
public final class RemotePromotionsProvider {
  private RemotePromotionsProvider() {
  }

  public static PromotionsProvider provide(DataSourceModule module, Api api) {
    return module.provideRemotePromotionProvider(api);
  }
}
