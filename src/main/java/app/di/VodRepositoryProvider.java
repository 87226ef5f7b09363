/*
 * Builds the remote DownloadProvider from the Context and the VodApi, passed in that order to
 * provideRemoteDownloadProvider, and returns the module's result without caching it.
 */
package app.di;

import android.content.Context;
import app.remote.providers.DownloadProvider;
import ua.lormelor.common.network.VodApi;

/**
 * Factory for the DownloadProvider binding: calls DataSourceModule.provideRemoteDownloadProvider().
 */
public final class VodRepositoryProvider {
  private VodRepositoryProvider() {
  }

  public static DownloadProvider provide(DataSourceModule module, Context context, VodApi vodApi) {
    return module.provideRemoteDownloadProvider(context, vodApi);
  }
}
