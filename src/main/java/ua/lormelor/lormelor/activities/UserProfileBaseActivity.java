/*
 * Layers UserProfileActivity's injection over BaseVideoActivity. A context-available listener
 * calls the overriding inject(), which gets the component through GeneratedComponentManager and
 * hands the activity to UserProfileActivityInjector.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class UserProfileBaseActivity extends BaseVideoActivity{
  /**
   * A dedicated flag, set before the call, so the injection happens once even when several
   * listeners invoke inject().
   */
  private boolean injected5 = false;

  UserProfileBaseActivity() {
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
    if (!injected5) {
      injected5 = true;
      ((UserProfileActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((UserProfileActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
