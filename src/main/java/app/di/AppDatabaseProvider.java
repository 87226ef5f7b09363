/*
 * Passes the Context to provideAppDatabase on the given module and returns its AppDatabase as is;
 * nothing is created or cached here.
 */
package app.di;

import android.content.Context;
import ua.lormelor.common.local.AppDatabase;

/**
 * Factory for the AppDatabase binding: calls NetworkModule.provideAppDatabase().
 */
public final class AppDatabaseProvider {
  private AppDatabaseProvider() {
  }

  public static AppDatabase provide(NetworkModule module, Context context) {
    return module.provideAppDatabase(context);
  }
}
