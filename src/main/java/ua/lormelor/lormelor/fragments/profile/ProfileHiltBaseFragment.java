/*
 * Adds Hilt field injection to a fragment. The host context is wrapped once, and a fragment
 * reattached to another activity fails a check. Fields are injected at most once through
 * ProfileSupportInjector, using a component from a lazily created FragmentComponentManager.
 * getContext and the layout inflater hand out Hilt context wrappers, and the ViewModel factory
 * goes through Hilt's helper.
 */
package ua.lormelor.lormelor.fragments.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fragmentfix.FragmentContextFixFlag;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class ProfileHiltBaseFragment extends Fragment
        implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper; when true, getContext keeps returning that wrapper even
     * after the base context turns null.
     */
    private boolean hasHiltContext;

    /**
     * Constructor for {@code super()} inheritance and Hilt.
     */
    ProfileHiltBaseFragment() {
    }

    /**
     * Layout id constructor for {@code super(int)} inheritance and Hilt.
     */
    /* package */ProfileHiltBaseFragment(int contentLayoutId) {
        // Fragment inflates this layout id as its default view; zero means no default view.
        super(contentLayoutId);
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentContextFixFlag.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // hasHiltContext is true only after initContext has run, so this path never builds a
        // wrapper from a null base context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext so the check sees only a wrapper from an earlier attach; on the
        // first attach it is null and the check passes.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // This may already run onAttach(Activity); the null check in initContext and the injected
        // flag then make the two calls below no-ops.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, separate from contextWrapper, so views inflated here get the
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Created lazily on first use; guarded by componentLock.
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();

    /**
     * Returns a {@code ComponentManager} for generating the component.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads that both saw null build only one
                // manager.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            // Set before the call, so a throwing component is not retried; the casts fail at run
            // time unless the component implements ProfileSupportInjector and this is a
            // ProfileSupportFragment.
            injected = true;
            ((ProfileSupportInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
