package dialogs;

import app.repo.UserRepo;

/**
 * Static setter writing DeleteProfileDialog.userRepo; the field must stay non-private.
 */
public final class DeleteProfileDialogMembersInjector {
  public static void injectDependency(DeleteProfileDialog instance, UserRepo userRepo) {
    // Plain field write that replaces any earlier value; run it before the dialog reads userRepo.
    instance.userRepo = userRepo;
  }
}
