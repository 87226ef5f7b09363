/*
 * Lets the activity component fill a PromotionsActivity's injected fields.
 */
package ua.lormelor.lormelor.activities;

public interface PromotionsActivityInjector {

  void inject(PromotionsActivity activity);
}
