/*
 * Binds a module item with a title text and a divider inside a LinearLayout root. The lookups run
 * title first, then divider. A missing view ends the labeled block and the exception message
 * carries the name of its id, while finding both yields the binding.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import ua.lormelor.lormelor.R;

public final class ItemCinemaModuleBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    /**
     * A view of any class is accepted here, since bind only checks that the lookup returned
     * non-null.
     */
    public final View divider;

    private ItemCinemaModuleBinding(LinearLayout rootView, TextView titleText, View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
    }

    public static ItemCinemaModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the inflater layout params without attaching; the root joins parent only when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static ItemCinemaModuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ua.lormelor.lormelor.R.layout.item_cinema_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCinemaModuleBinding bind(View rootView) {
        int id;
        missingId: {
            // If the title is absent, id still equals R.id.login_facebook when the block is left,
            // and that resource name appears in the exception.
            id = R.id.login_facebook;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.spinner;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemCinemaModuleBinding((LinearLayout) rootView, titleText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
