package ua.lormelor.lormelor.activities;

/**
 * Component entry point that injects ForgotLormelorActivity.
 */
public interface ForgotPasswordActivityInjector {

  void inject(ForgotLormelorActivity activity);
}
