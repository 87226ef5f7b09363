package app.di;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory for the CoroutineScope binding: calls NetworkModule.provideApplicationScope().
 */
public final class SessionProvider {
  private SessionProvider() {
  }

  /**
   * The CoroutineScope from here is what the DownloadRepo and UserSession factories take as
   * applicationScope.
   */
  public static CoroutineScope provide(NetworkModule module) {
    return module.provideApplicationScope();
  }
}
