/*
 * Gets the ConnectivityManager from provideConnectivityManager, passing the Context through, and
 * returns it with no caching or checks of its own.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Factory for the ConnectivityManager binding: calls NetworkModule.provideConnectivityManager().
 */
public final class ConnectivityManagerProvider {
  private ConnectivityManagerProvider() {
  }

  public static ConnectivityManager provide(NetworkModule module, Context context) {
    return module.provideConnectivityManager(context);
  }
}
