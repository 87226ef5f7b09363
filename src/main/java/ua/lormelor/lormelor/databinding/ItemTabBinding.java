/*
 * Binds the item_tab layout: tabTitle is found as a child by R.id.module_title, and tabView is the
 * FrameLayout root itself, so tabView and the private root always refer to the same view.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class ItemTabBinding {
    public final TextView tabTitle;
    public final FrameLayout tabView;
    private final FrameLayout rootView;

    private ItemTabBinding(FrameLayout rootView, TextView tabTitle, FrameLayout tabView) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.tabView = tabView;
    }

    public static ItemTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.module_title;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle != null) {
                // No lookup happens here; it cannot fail except by ClassCastException if the root
                // is not a FrameLayout.
                FrameLayout tabView = (FrameLayout) rootView;

                return new ItemTabBinding((FrameLayout) rootView, tabTitle, tabView);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
