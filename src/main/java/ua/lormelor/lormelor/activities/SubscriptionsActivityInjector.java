package ua.lormelor.lormelor.activities;

/**
 * Declares the method a component uses to inject a SubscriptionsActivity.
 */
public interface SubscriptionsActivityInjector {
    void injectSubscriptions(SubscriptionsActivity activity);
}
