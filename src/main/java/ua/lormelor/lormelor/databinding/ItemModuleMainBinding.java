/*
 * Binds a card item whose root is a MaterialCardView holding a title text. The root doubles as the
 * card, so bind has a single child lookup and throws an exception naming the title's id if that
 * view is absent.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemModuleMainBinding {
    private final MaterialCardView rootView;

    /**
     * The same object as rootView.
     */
    public final MaterialCardView cardView;

    public final TextView titleText;

    private ItemModuleMainBinding(MaterialCardView rootView, MaterialCardView cardView,
            TextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleText = titleText;
    }

    public static ItemModuleMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemModuleMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates the layout by its numeric resource id; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(2131558553, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemModuleMainBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException before the title is searched; a null root passes the cast and
            // then fails at findViewById.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemModuleMainBinding((MaterialCardView) rootView, cardView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
