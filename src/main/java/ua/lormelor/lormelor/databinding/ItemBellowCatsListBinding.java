/*
 * Binds a list item layout made of a title text and a divider under a LinearLayout root. bind
 * checks the title first and the divider second, exits at the first one missing and throws with
 * its resource name. inflate only inflates the layout and delegates to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import ua.lormelor.lormelor.R;

public final class ItemBellowCatsListBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    /**
     * Typed as View, so a view of any class with this id satisfies bind.
     */
    public final View divider;

    private ItemBellowCatsListBinding(LinearLayout rootView, TextView titleText, View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
    }

    public static ItemBellowCatsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after an unattached inflate, so parent must be non-null when
     * attachToParent is true.
     */
    public static ItemBellowCatsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bellow_cats_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBellowCatsListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_write;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemBellowCatsListBinding((LinearLayout) rootView, titleText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
