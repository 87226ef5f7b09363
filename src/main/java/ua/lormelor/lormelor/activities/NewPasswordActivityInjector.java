package ua.lormelor.lormelor.activities;

/**
 * Component entry point that injects NewPasswordLormelorActivity.
 */
public interface NewPasswordActivityInjector {

  void inject(NewPasswordLormelorActivity activity);
}
