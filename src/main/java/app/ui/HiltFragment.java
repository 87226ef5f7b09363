/*
 * Gives a fragment Hilt injection through a lazily created fragment component manager. Both attach
 * overloads build the context wrapper before injecting, so the component can be reached from the
 * fragment's context. getContext then returns that same wrapper, and the layout inflater is
 * wrapped the same way. inject casts the fragment to app.ui.FragmentComponent, so only that type
 * can be attached. A retained instance that is attached to a second activity fails the state
 * check.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fragmentfix.FragmentContextFixFlag;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ua.lormelor.lormelor.FragmentComponent;

/**
 * Hilt-style base of app.ui.FragmentComponent (one serial's downloads): wraps the host context for the
 * fragment component and
 * injects the fragment once, on its first attach.
 */
public abstract class HiltFragment extends Fragment
        implements GeneratedComponentManager<Object> {

    /**
     * Created from the first attached context and never reset, so later calls reuse it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read when the wrapper is made; when true, getContext keeps returning the wrapper even
     * without a base context.
     */
    private boolean hasHiltContext;

    HiltFragment() {
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentContextFixFlag.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag unset, callers get null, as they would from a detached
        // plain fragment.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on a first attach, when no wrapper exists yet; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Repeated attaches reach inject again, but the injected flag turns those calls into
        // no-ops.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment, so their
        // own lookups reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Volatile, together with the double-checked lock below, so concurrent callers create at most
     * one manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();

    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    private boolean injected = false;

    protected void inject() {
        // Set before injecting, so if injection throws, a later attach will not retry it.
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).inject2((app.ui.FragmentComponent) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested from this fragment can be built
        // by Hilt with their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
