/*
 * Wraps the given DownloadedDao into the local DownloadProvider by calling
 * provideLocalDownloadProvider and returns that result as is, keeping nothing between calls.
 */
package app.di;

import app.dao.DownloadedDao;
import app.domain.repository.DownloadProvider;

/**
 * Factory for the DownloadProvider binding: calls DataSourceModule.provideLocalDownloadProvider().
 */
public final class LocalChannelRepositoryProvider {
  private LocalChannelRepositoryProvider() {
  }

  public static DownloadProvider provide(DataSourceModule module, DownloadedDao downloadDao) {
    return module.provideLocalDownloadProvider(downloadDao);
  }
}
