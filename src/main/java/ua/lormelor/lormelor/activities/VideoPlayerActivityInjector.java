package ua.lormelor.lormelor.activities;

/**
 * Component entry point cast from the generated component to inject VideoPlayerActivity.
 */
public interface VideoPlayerActivityInjector {

  void inject(VideoPlayerActivity activity);
}
