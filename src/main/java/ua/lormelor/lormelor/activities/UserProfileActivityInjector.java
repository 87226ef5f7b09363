/*
 * Lets the activity component fill a UserProfileActivity's injected fields.
 */
package ua.lormelor.lormelor.activities;

public interface UserProfileActivityInjector {

  void inject(UserProfileActivity activity);
}
