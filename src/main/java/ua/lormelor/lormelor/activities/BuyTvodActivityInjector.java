/*
 * Lets the activity component fill a BuyTvodActivity's injected fields.
 */
package ua.lormelor.lormelor.activities;

public interface BuyTvodActivityInjector {

  void inject(BuyTvodActivity activity);
}
