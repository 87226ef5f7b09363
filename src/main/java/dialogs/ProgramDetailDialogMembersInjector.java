package dialogs;

import app.repo.ProgramsRepo;

/**
 * Static setter writing ProgramDetailDialog.programsRepo; the field must stay non-private.
 */
public final class ProgramDetailDialogMembersInjector {
  /**
   * Assigns the value as given, replacing any earlier one; nothing here checks for null.
   */
  public static void injectDependency(ProgramDetailDialog instance, ProgramsRepo programsRepo) {
    instance.programsRepo = programsRepo;
  }
}
