/*
 * Binds a FrameLayout-rooted subscription card to five required children, found by id in a fixed
 * order. The field names follow the view ids only loosely: cardTitle comes from card_alias,
 * checkmark from card_icon, description from card_num, price from card_valid_until and subtitle
 * from valid_hint. A missing child makes bind throw instead of returning.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class ItemSubscriptionCardBinding {
    public final TextView cardTitle;
    public final ImageView checkmark;
    public final TextView description;
    public final TextView price;
    public final TextView subtitle;
    private final FrameLayout rootView;

    private ItemSubscriptionCardBinding(FrameLayout rootView, TextView cardTitle,
            ImageView checkmark, TextView description, TextView price, TextView subtitle) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.checkmark = checkmark;
    this.description = description;
    this.price = price;
    this.subtitle = subtitle;
    }

    public static ItemSubscriptionCardBinding bind(View rootView) {
        int id;
        missingId: {
            // Worked case: if card_num is absent, cardTitle and checkmark are found and id is left
            // at R.id.card_num. The chain then reaches the break, and the message is "Missing
            // required view with ID: " followed by that id's resource name in package:id/card_num
            // form.
            id = R.id.card_alias;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle != null) {
                id = R.id.card_icon;
                ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
                if (checkmark != null) {
                    id = R.id.card_num;
                    TextView description = ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.card_valid_until;
                        TextView price = ViewBindings.findChildViewById(rootView, id);
                        if (price != null) {
                            id = R.id.valid_hint;
                            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {

                                // The root is cast only after every child is found, so
                                // ClassCastException for a non-FrameLayout root shows up only when
                                // the layout is otherwise complete.
                                return new ItemSubscriptionCardBinding((FrameLayout) rootView, cardTitle, checkmark, description, price, subtitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The id is resolved to a readable name through rootView's Resources, and only on this
        // failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemSubscriptionCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only informs layout params during inflation; the view joins it by
        // addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_subscription_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
