/*
 * Gives SelectUserProfileActivity its Hilt dependencies. The constructor's listener runs inject()
 * once the context is ready, and inject() passes the activity to
 * SelectUserProfileActivityInjector, taken from the activity component built lazily on first
 * request. generatedComponent() and the view model factory share that same manager. The class
 * itself is package-private, like its constructor.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class SelectUserProfileBaseActivity extends AppCompatActivity
  implements GeneratedComponentManager<Object> {
  // Holds the generated component manager
  private volatile ActivityComponentManager componentManager;

  // Lock for creating the component manager on first request
  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting, so any later context callback skips the injection.
   */
  private boolean injected = false;

  SelectUserProfileBaseActivity() {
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

  public final ActivityComponentManager getComponentManager() {
    // The lock is taken only while the manager is still null, and the re-check under the lock
    // ensures exactly one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The cast after this line requires the instance to be a SelectUserProfileActivity, or it
      // throws ClassCastException.
      injected = true;
      ((SelectUserProfileActivityInjector) generatedComponent()).injectSelectUserProfile((SelectUserProfileActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // View models with injected constructors come from the activity component; any other view
    // model falls back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
