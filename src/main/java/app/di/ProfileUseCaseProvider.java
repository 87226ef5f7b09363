/*
 * Builds a DevicesRepo from the remote DevicesProvider by calling provideDevicesRepository and
 * returns the module's result unchanged, with no state kept here.
 */
package app.di;

import app.remote.providers.DevicesProvider;
import app.repo.DevicesRepo;

/**
 * Factory for the DevicesRepo binding: calls RepositoryModule.provideDevicesRepository().
 */
public final class ProfileUseCaseProvider {
  private ProfileUseCaseProvider() {
  }

  public static DevicesRepo provide(RepositoryModule module, DevicesProvider remoteDevicesProvider) {
    return module.provideDevicesRepository(remoteDevicesProvider);
  }
}
