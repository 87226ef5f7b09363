/*
 * Binds a layout that has only a FrameLayout root, so bind does no child lookups and the binding
 * holds just that root.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ItemTestBinding {
    private final FrameLayout rootView;

    private ItemTestBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ua.lormelor.lormelor.R.layout.item_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTestBinding bind(View rootView) {
        // Checked here because a null root would otherwise pass the cast and produce a binding
        // that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ItemTestBinding((FrameLayout) rootView);
    }
}
