package downloads;

import app.repo.DownloadRepo;
import ua.lormelor.lormelor.download.MyDownloadService;

/**
 * Static setter writing MyDownloadService.downloadRepo; the field must stay non-private.
 */
public final class DownloadServiceMembersInjector {
  /**
   * Assigns the value as given, replacing any earlier one; nothing here checks for null.
   */
  public static void injectDownloadRepo(MyDownloadService instance, DownloadRepo downloadRepo) {
    instance.downloadRepo = downloadRepo;
  }
}
