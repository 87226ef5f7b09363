/*
 * Returns the UserPrefs that provideSharedPreferencesProvider builds from the given Context; the
 * class only forwards the call and keeps no state.
 */
package app.di;

import android.content.Context;
import app.domain.repository.UserPrefs;

/**
 * Factory for the UserPrefs binding: calls DataSourceModule.provideSharedPreferencesProvider().
 */
public final class ContextRepositoryProvider {
  private ContextRepositoryProvider() {
  }

  public static UserPrefs provide(DataSourceModule module, Context context) {
    return module.provideSharedPreferencesProvider(context);
  }
}
