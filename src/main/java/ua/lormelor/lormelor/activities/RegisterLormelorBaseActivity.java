/*
 * The constructor adds a context-available listener whose callback calls injectActivity. That
 * method passes the activity to RegisterActivityInjector.inject through the component from
 * generatedComponent. getComponentManager builds the ActivityComponentManager on its first call
 * under a private lock, publishes it through a volatile field, and returns the same instance
 * afterwards. getDefaultViewModelProviderFactory wraps the superclass factory with the
 * activity-level factory.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Creates its component lazily and injects RegisterLormelorActivity when a context appears.
 */
abstract class RegisterLormelorBaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the check outside the lock sees a completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection and never cleared.
     */
    private boolean injected = false;

    RegisterLormelorBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                RegisterLormelorBaseActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids locking after creation; the inner check ensures that two threads
        // which both saw null create only one manager.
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

    /**
     * Injects at most once. The cast assumes a RegisterLormelorActivity.
     */
    protected void injectActivity() {
        if (injected) {
            return;
        }

        injected = true;
        ((RegisterActivityInjector) generatedComponent()).inject((RegisterLormelorActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels the activity factory does not handle fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
