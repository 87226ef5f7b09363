/*
 * Lets the activity component fill a MainActivity's injected fields.
 */
package ua.lormelor.lormelor.activities;

public interface MainActivityInjector {

  void inject(MainActivity activity);
}
