package app.di;

import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttpClient binding: calls NetworkModule.provideHttpClient().
 */
public final class OkHttpClientProvider {
  private OkHttpClientProvider() {
  }

  /**
   * Returns the module's OkHttpClient; both Retrofit factories build on it.
   */
  public static OkHttpClient provide(NetworkModule module) {
    return module.provideHttpClient();
  }
}
