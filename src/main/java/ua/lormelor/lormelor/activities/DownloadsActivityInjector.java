/*
 * Lets the activity component fill a DownloadsActivity's injected fields.
 */
package ua.lormelor.lormelor.activities;

public interface DownloadsActivityInjector {

  void inject(DownloadsActivity activity);
}
