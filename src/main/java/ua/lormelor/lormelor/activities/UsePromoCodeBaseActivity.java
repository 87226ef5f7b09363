/*
 * Gives UsePromoCodeActivity its Hilt dependencies. A listener registered in the constructor calls
 * inject() once the context is available, and inject() hands the activity to
 * UsePromoCodeActivityInjector from the activity component. The component manager is built on
 * first request and is also used by generatedComponent() and the view model factory. The class is
 * package-private.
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

abstract class UsePromoCodeBaseActivity extends AppCompatActivity
  implements GeneratedComponentManager<Object> {
  // Holds the generated component manager
  private volatile ActivityComponentManager componentManager;

  // Lock for creating the component manager on first request
  private final Object componentManagerLock = new Object();

  /**
   * Set ahead of the injection, so a second callback cannot inject again.
   */
  private boolean injected = false;

  UsePromoCodeBaseActivity() {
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
    // The fast path reads the volatile field without locking; the locked second check prevents two
    // threads from building separate managers.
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
      // The instance must be a UsePromoCodeActivity, or the cast after this line throws
      // ClassCastException.
      injected = true;
      ((UsePromoCodeActivityInjector) generatedComponent()).injectUsePromoCode((UsePromoCodeActivity) UnsafeCasts.unsafeCast(UsePromoCodeBaseActivity.this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // View models with injected constructors are created through the activity component, and any
    // others fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
