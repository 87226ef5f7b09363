package dialogs;

import app.repo.UserSession;

/**
 * Static setter writing SessionDialog.userSession; the field must stay non-private.
 */
public final class SessionDialogMembersInjector {
  /**
   * Assigns the value as given, replacing any earlier one; nothing here checks for null.
   */
  public static void injectDependency(SessionDialog instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
