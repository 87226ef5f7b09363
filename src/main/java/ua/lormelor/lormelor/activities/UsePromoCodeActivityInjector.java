package ua.lormelor.lormelor.activities;

public interface UsePromoCodeActivityInjector {
    /**
     * Declares the method a component uses to inject a UsePromoCodeActivity.
     */
    void injectUsePromoCode(UsePromoCodeActivity activity);
}
