package ua.lormelor.lormelor.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentHolder;
import components.FragmentCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewmodels.HiltViewModelFactories;

/**
 * Root injection base for BaseVideoActivity; subclasses override inject to add their own pass.
 */
public abstract class InjectableBaseActivity extends AppCompatActivity
        implements ComponentHolder {
  // Holds the generated component manager
  private volatile ActivityComponentManager componentManager;

  // Lock for creating the component manager on first request
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  InjectableBaseActivity() {
    // Registered first in the chain, so its listener fires before subclass listeners.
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
    // Double-checked locking; volatile makes the lazily built manager visible to all threads.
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
      // Subclasses override inject, so this body only runs when not overridden.
      injected = true;
      ((BaseActivityInjector) getComponent()).injectBaseActivity((BaseVideoActivity) FragmentCasts.cast(InjectableBaseActivity.this));
    }
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Hilt view models first, default factory as fallback.
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
