package app.di;

import retrofit2.Retrofit;
import ua.lormelor.common.network.VodApi;

/**
 * Factory for the VodApi binding: calls NetworkModule.provideVodApi().
 */
public final class VodApiProvider {
  private VodApiProvider() {
  }

  /**
   * Creates the VodApi from whichever Retrofit the graph passes in.
   */
  public static VodApi provide(NetworkModule module, Retrofit retrofit) {
    return module.provideVodApi(retrofit);
  }
}
