package app.di;

import retrofit2.Retrofit;
import ua.lormelor.common.remote.Api;

/**
 * Factory for the Api binding: calls NetworkModule.provideApi().
 */
public final class ApiProvider {
  private ApiProvider() {
  }

  /**
   * This method caches nothing; each call goes through the module.
   */
  public static Api provide(NetworkModule module, Retrofit retrofit) {
    return module.provideApi(retrofit);
  }
}
