/*
 * The constructor's context listener calls injectActivity, which asks generatedComponent for the
 * component and hands the activity to LoginLormelorActivityInjector. generatedComponent delegates
 * to getComponentManager, which builds one ActivityComponentManager per instance with
 * double-checked locking and then reuses it. getDefaultViewModelProviderFactory wraps the
 * superclass factory so ViewModels are created through the activity's dependency component.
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
 * Creates its component lazily and injects LoginLormelorActivity when a context appears.
 */
abstract class LoginLormelorBaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the lock-free read in getComponentManager never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * A private lock, so outside code synchronizing on the activity cannot block manager creation.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    LoginLormelorBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                LoginLormelorBaseActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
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
     * Subclasses may override this to supply a different manager; it is called only from within
     * the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Runs once per instance. It uses injectLoginLormelor, not inject.
     */
    protected void injectActivity() {
        if (injected) {
            return;
        }

        injected = true;
        ((LoginLormelorActivityInjector) generatedComponent()).injectLoginLormelor((LoginLormelorActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call here also creates the manager.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
