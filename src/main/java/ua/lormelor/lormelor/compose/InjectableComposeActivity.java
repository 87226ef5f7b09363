/*
 * Base Compose activity that creates its Hilt ActivityComponentManager lazily and injects itself
 * once, as soon as a context is available. The constructor registers a context listener that calls
 * injectOnce. injectOnce casts the generated component to ComposeActivityInjector and passes it
 * this activity. The default ViewModel factory is also routed through Hilt's activity factories.
 */
package ua.lormelor.lormelor.compose;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Default Compose activity base that is ready for Hilt injection.
 */
public abstract class InjectableComposeActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in getComponentManager hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it. Registering here means
     * the listener is in place before the activity receives its context.
     */
    InjectableComposeActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void injectOnce() {
        // Guards against a second injection if the context-available callback fires again.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the generated component implements
            // ComposeActivityInjector and this activity is a ComposeActivity.
            ComposeActivityInjector injector = (ComposeActivityInjector) generatedComponent();
            injector.injectComposeActivity((ComposeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
