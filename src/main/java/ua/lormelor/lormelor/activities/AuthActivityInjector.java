/*
 * Declares the single method a component uses to inject an AuthActivity.
 */
package ua.lormelor.lormelor.activities;

public interface AuthActivityInjector {
    void injectAuth(AuthActivity activity);
}
