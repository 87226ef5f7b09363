/*
 * Wraps the item_sort layout, whose root view is itself a TextView. That one view serves as both
 * the root and sortField, so no child lookup is needed. Both inflate overloads inflate the layout
 * and hand it to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ua.lormelor.lormelor.R;

public final class ItemSortBinding {
    public final TextView sortField;
    private final TextView root;

    private ItemSortBinding(TextView root, TextView sortField) {
    this.root = root;
    this.sortField = sortField;
    }

    public static ItemSortBinding bind(View rootView) {
        // Unlike the child-lookup bindings, a null root fails at once with a NullPointerException
        // whose message is just "rootView"; a root of any type other than TextView fails at the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView sortField = (TextView) rootView;

        return new ItemSortBinding((TextView) rootView, sortField);
    }

    public static ItemSortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
