package dialogs;

import app.repo.DownloadRepo;

/**
 * Static setter writing StorageFullDialog.downloadRepo; the field must stay non-private.
 */
public final class StorageFullDialogMembersInjector {
  /**
   * Assigns the value as given, replacing any earlier one; nothing here checks for null.
   */
  public static void injectDependency(StorageFullDialog instance, DownloadRepo downloadRepo) {
    instance.downloadRepo = downloadRepo;
  }
}
