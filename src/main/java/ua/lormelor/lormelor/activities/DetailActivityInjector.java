/*
 * Lets the activity component fill a DetailActivity's injected fields.
 */
package ua.lormelor.lormelor.activities;

public interface DetailActivityInjector {

  void inject(DetailActivity activity);
}
