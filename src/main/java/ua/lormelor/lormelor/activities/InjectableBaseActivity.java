/*
 * Injects the shared fields of BaseVideoActivity. A listener registered in the constructor calls
 * inject() when the context becomes available, and inject() hands the activity to
 * BaseActivityInjector from the lazily created activity component. That component manager is also
 * used by generatedComponent() and by the view model factory.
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

public abstract class InjectableBaseActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
  // Holds the generated component manager
  private volatile ActivityComponentManager componentManager;

  // Lock for creating the component manager on first request
  private final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so repeated callbacks inject once.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  InjectableBaseActivity() {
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
    // The volatile read avoids locking once the manager exists, and the check inside the lock
    // keeps concurrent first calls from each creating one.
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
      // The instance must be a BaseVideoActivity, or the cast that follows throws
      // ClassCastException.
      injected = true;
      ((BaseActivityInjector) generatedComponent()).injectBaseActivity((BaseVideoActivity) UnsafeCasts.unsafeCast(InjectableBaseActivity.this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Hilt view models are created through the activity component, and any others fall back to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
