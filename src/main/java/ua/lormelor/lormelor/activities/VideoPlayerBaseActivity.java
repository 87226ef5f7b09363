/*
 * Layers VideoPlayerActivity's injection over BaseVideoActivity. A context-available listener runs
 * the overriding inject(), which reads the component through GeneratedComponentManager and passes
 * the activity to VideoPlayerActivityInjector.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class VideoPlayerBaseActivity extends BaseVideoActivity{
  /**
   * A dedicated flag, set first, so the injection runs once even if inject() is called from
   * several listeners.
   */
  private boolean injected6 = false;

  VideoPlayerBaseActivity() {
    super();
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(
      new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  protected void inject() {
    if (!injected6) {
      injected6 = true;
      ((VideoPlayerActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((VideoPlayerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
