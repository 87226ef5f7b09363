/*
 * Adds SubscriptionsActivity's own injection on top of BaseVideoActivity. A context-available
 * listener calls the overriding inject(), which reaches the component through the
 * GeneratedComponentManager interface and passes the activity to SubscriptionsActivityInjector.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class SubscriptionsBaseActivity extends BaseVideoActivity{
  /**
   * A flag of its own, set first, so that the injection runs once even if inject() is reached from
   * more than one listener.
   */
  private boolean injected4 = false;

  SubscriptionsBaseActivity() {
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
    if (!injected4) {
      injected4 = true;
      ((SubscriptionsActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSubscriptions((SubscriptionsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
