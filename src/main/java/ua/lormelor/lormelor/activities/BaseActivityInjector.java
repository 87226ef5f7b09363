/*
 * Declares the method a component implements to inject a BaseVideoActivity.
 */
package ua.lormelor.lormelor.activities;

public interface BaseActivityInjector {
    void injectBaseActivity(BaseVideoActivity activity);
}
