/*
 * Builds a DownloadRepo by forwarding the Context, the application CoroutineScope, both download
 * providers, UserPrefs and UserRepo, in that order, to provideDownloadRepository.
 */
package app.di;

import android.content.Context;
import app.domain.repository.UserPrefs;
import app.repo.DownloadRepo;
import app.repo.UserRepo;
import kotlinx.coroutines.CoroutineScope;

/**
 * Factory for the DownloadRepo binding: calls RepositoryModule.provideDownloadRepository().
 */
public final class EpgUseCaseProvider {
  private EpgUseCaseProvider() {
  }

  /**
   * The local and remote DownloadProvider types share a simple name, so both are fully qualified;
   * the local one is passed first.
   */
  public static DownloadRepo provide(RepositoryModule module, Context context, CoroutineScope applicationScope, app.domain.repository.DownloadProvider localDownloadProvider, app.remote.providers.DownloadProvider remoteDownloadProvider, UserPrefs prefsProvider, UserRepo userRepo) {
    return module.provideDownloadRepository(context, applicationScope, localDownloadProvider, remoteDownloadProvider, prefsProvider, userRepo);
  }
}
