package ua.lormelor.lormelor.activities;

/**
 * Declares the method a component uses to inject a PopupsActivity.
 */
public interface PopupsActivityInjector {
    void injectPopups(PopupsActivity activity);
}
