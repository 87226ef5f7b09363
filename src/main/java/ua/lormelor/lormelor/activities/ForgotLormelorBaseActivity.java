/*
 * Supplies ForgotLormelorActivity with its per-activity dependency component and a one-time
 * injection step. The constructor registers a context-available listener, so injectActivity runs
 * as soon as the activity has a context. injectActivity reaches the component through
 * generatedComponent, which builds the ActivityComponentManager on first use. The ViewModel
 * factory override routes ViewModel creation through the same setup.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class ForgotLormelorBaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager published under the lock is fully visible to the unsynchronized null
     * check.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    ForgotLormelorBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ForgotLormelorBaseActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is built, and
        // the inner one stops two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory; getComponentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Runs at most once. The cast assumes this instance is a ForgotLormelorActivity.
     */
    protected void injectActivity() {
        if (injected) {
            return;
        }

        injected = true;
        ((ForgotPasswordActivityInjector) generatedComponent()).inject((ForgotLormelorActivity) UnsafeCasts.unsafeCast(this));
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
