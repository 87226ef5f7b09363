/*
 * Gives LoginActivity a lazily built ActivityComponentManager and injects the activity once, when
 * its context first becomes available. injectActivity fetches the component via
 * generatedComponent, casts it to LoginActivityInjector and passes this activity as a
 * LoginActivity. The ViewModel factory override lets Hilt-aware ViewModels be created for it.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class LoginBaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set to true before injection runs and never cleared, so a second call returns early.
     */
    private boolean injected = false;

    LoginBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                LoginBaseActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked null check is the fast path; the check inside the lock ensures only one
        // manager is created.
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

    protected void injectActivity() {
        if (injected) {
            return;
        }

        injected = true;
        ((LoginActivityInjector) generatedComponent()).inject((LoginActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory for ViewModels the activity factory does not
        // handle.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
