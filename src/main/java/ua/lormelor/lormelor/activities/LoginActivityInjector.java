/*
 * Lets the activity component fill a LoginActivity's injected fields.
 */
package ua.lormelor.lormelor.activities;

public interface LoginActivityInjector {

  void inject(LoginActivity activity);
}
