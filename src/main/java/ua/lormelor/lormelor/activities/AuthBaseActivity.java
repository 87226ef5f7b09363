/*
 * Gives AuthActivity its Hilt dependencies. The constructor registers a listener, the listener
 * calls inject() once the activity's context is available, and inject() asks the activity
 * component for AuthActivityInjector to fill the AuthActivity fields. The component manager is
 * created lazily on first request and is shared by generatedComponent() and the view model
 * factory.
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

public abstract class AuthBaseActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
  // Holds the generated component manager
  private volatile ActivityComponentManager componentManager;

  // Lock for creating the component manager on first request
  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that repeated context callbacks fill the fields only once.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  AuthBaseActivity() {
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
    // Double-checked locking. Once the manager exists, the volatile read skips the lock, and the
    // second check inside the lock stops two racing threads from each creating one.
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
      // The flag is set before the component call, and the instance must really be an
      // AuthActivity, or the cast after this line throws ClassCastException.
      injected = true;
      ((AuthActivityInjector) generatedComponent()).injectAuth((AuthActivity) UnsafeCasts.unsafeCast(AuthBaseActivity.this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Wraps the superclass factory so view models with injected constructors come from the
    // activity component, while other view models still go to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
