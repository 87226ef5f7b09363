package ua.lormelor.lormelor.activities;

/**
 * Declares the method a component uses to inject a SelectUserProfileActivity.
 */
public interface SelectUserProfileActivityInjector {
    void injectSelectUserProfile(SelectUserProfileActivity activity);
}
