/*
 * Gives BuyTvodActivity its Hilt dependencies. A listener added in the constructor calls inject()
 * when the context becomes available, and inject() passes the activity to BuyTvodActivityInjector,
 * taken from the lazily built activity component. That same component manager also backs
 * generatedComponent() and the view model factory.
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

public abstract class BuyTvodBaseActivity extends AppCompatActivity
  implements GeneratedComponentManager<Object> {
  // Holds the generated component manager
  private volatile ActivityComponentManager componentManager;

  // Lock for creating the component manager on first request
  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a second context callback does nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only this package can subclass it.
   */
  BuyTvodBaseActivity() {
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
    // The unlocked volatile check is the fast path; the locked re-check keeps two threads from
    // each creating a manager.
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
      // The instance must be a BuyTvodActivity, or the cast that follows throws
      // ClassCastException.
      injected = true;
      ((BuyTvodActivityInjector) generatedComponent()).inject((BuyTvodActivity) UnsafeCasts.unsafeCast(BuyTvodBaseActivity.this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // View models with injected constructors come from the activity component, and all others fall
    // back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
