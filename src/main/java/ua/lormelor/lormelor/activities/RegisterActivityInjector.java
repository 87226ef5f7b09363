package ua.lormelor.lormelor.activities;

/**
 * Component entry point that injects RegisterLormelorActivity.
 */
public interface RegisterActivityInjector {

  void inject(RegisterLormelorActivity activity);
}
