/*
 * injectActivity is triggered by the context listener the constructor adds, and passes the
 * activity to NewPasswordActivityInjector.inject. The component it uses comes from
 * generatedComponent, which delegates to an ActivityComponentManager created once under a private
 * lock and cached in a volatile field. ViewModel creation is routed through the activity factory,
 * which wraps the superclass default.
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
 * Creates its component lazily and injects NewPasswordLormelorActivity when a context appears.
 */
abstract class NewPasswordLormelorBaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Once true, the guard in injectActivity returns immediately; it is never reset.
     */
    private boolean injected = false;

    NewPasswordLormelorBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                NewPasswordLormelorBaseActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // This is the fast path without locking once the manager exists; the repeated check under
        // the lock prevents a second manager when two threads race.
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
     * Injection runs once. The cast assumes a NewPasswordLormelorActivity.
     */
    protected void injectActivity() {
        if (injected) {
            return;
        }

        // Set ahead of the component call, so a throwing injection is not repeated.
        injected = true;
        ((NewPasswordActivityInjector) generatedComponent()).inject((NewPasswordLormelorActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
