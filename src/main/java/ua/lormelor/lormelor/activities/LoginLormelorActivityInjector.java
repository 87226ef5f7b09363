package ua.lormelor.lormelor.activities;

/**
 * Lets the component inject LoginLormelorActivity.
 */
public interface LoginLormelorActivityInjector {
    void injectLoginLormelor(LoginLormelorActivity activity);
}
