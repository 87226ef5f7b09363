package app.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Factory for the Retrofit binding: calls NetworkModule.provideApiRetrofit().
 */
public final class ApiRetrofitProvider {
  /**
   * Holds only the static factory below and is never instantiated.
   */
  private ApiRetrofitProvider() {
  }

  /**
   * Same Retrofit type as VodRetrofitProvider gives, built from the same OkHttpClient by a
   * different module method.
   */
  public static Retrofit provide(NetworkModule module, OkHttpClient client) {
    return module.provideApiRetrofit(client);
  }
}
