/*
 * Binds a layout whose root view is itself the AutofitRecyclerView, so there are no child lookups
 * and no missing-view error path.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.lormelor.lormelor.views.AutofitRecyclerView;

public final class FragmentMainListBinding {
    private final AutofitRecyclerView rootView;

    /**
     * Refers to the same object as rootView, because the layout consists of that single view.
     */
    public final AutofitRecyclerView recyclerView;

    private FragmentMainListBinding(AutofitRecyclerView rootView, AutofitRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FragmentMainListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ua.lormelor.lormelor.R.layout.fragment_main_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainListBinding bind(View rootView) {
        // A null root would pass the cast below unchanged and yield a binding with null fields, so
        // it is rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an AutofitRecyclerView.
        AutofitRecyclerView recyclerView = (AutofitRecyclerView) rootView;

        return new FragmentMainListBinding((AutofitRecyclerView) rootView, recyclerView);
    }
}
