package app.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Factory for the Retrofit binding: calls NetworkModule.provideVodRetrofit().
 */
public final class VodRetrofitProvider {
  private VodRetrofitProvider() {
  }

  /**
   * Same Retrofit type as ApiRetrofitProvider gives, built from the same OkHttpClient.
   */
  public static Retrofit provide(NetworkModule module, OkHttpClient client) {
    return module.provideVodRetrofit(client);
  }
}
