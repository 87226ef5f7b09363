/*
 * Turns the given TokenStore into the local UserProvider through provideLocalUserProvider and
 * returns the module's result unchanged, keeping no state.
 */
package app.di;

import app.dao.TokenStore;
import app.domain.repository.UserProvider;

/**
 * Factory for the UserProvider binding: calls DataSourceModule.provideLocalUserProvider().
 */
public final class LocalVodRepositoryProvider {
  private LocalVodRepositoryProvider() {
  }

  public static UserProvider provide(DataSourceModule module, TokenStore userDao) {
    return module.provideLocalUserProvider(userDao);
  }
}
