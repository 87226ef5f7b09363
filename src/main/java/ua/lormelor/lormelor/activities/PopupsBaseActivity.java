/*
 * Provides PopupsActivity's dependency wiring: a per-instance ActivityComponentManager created on
 * first request and a single injection run. The constructor hooks a context-available listener to
 * injectActivity, which reaches the component through generatedComponent and calls injectPopups
 * with the activity. The ViewModel factory override sends ViewModel creation through the
 * activity-level factory, which falls back to the superclass factory.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PopupsBaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock on the fast path; volatile makes the published manager visible across
     * threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    PopupsBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PopupsBaseActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked again inside the lock because another thread may have created the manager
        // meanwhile.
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

        // Set first, so a later or re-entrant call does nothing even if injection fails.
        injected = true;
        ((PopupsActivityInjector) generatedComponent()).injectPopups((PopupsActivity) UnsafeCasts.unsafeCast(this));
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
