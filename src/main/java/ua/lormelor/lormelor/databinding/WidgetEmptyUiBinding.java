/*
 * Binds a card-based layout inflated into a caller-supplied parent, using that parent as root.
 * inflate rejects a null parent, inflates widget_empty_ui into it and binds the parent. bind finds
 * five views in a fixed order and throws a NullPointerException naming the first missing id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class WidgetEmptyUiBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CardView card;
    /**
     * Bound to empty_button, and subtitleText to empty_button_second; both are typed TextView, so
     * any TextView subclass with these ids fits.
     */
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Bound to text_layout.
     */
    @NonNull
    public final LinearLayout emptyContainer;
    /**
     * Bound to empty_message.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the lookup order in bind.
     */
    private WidgetEmptyUiBinding(@NonNull View rootView, @NonNull TextView actionText,
            @NonNull TextView subtitleText, @NonNull CardView card, @NonNull TextView titleText,
            @NonNull LinearLayout emptyContainer) {
        this.rootView = rootView;
        this.card = card;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.emptyContainer = emptyContainer;
        this.titleText = titleText;
    }

    @NonNull
    public static WidgetEmptyUiBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked first because parent receives the inflated views and is then the root passed to
        // bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attached inflate: the views become children of parent, which bind then searches.
        inflater.inflate(R.layout.widget_empty_ui, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetEmptyUiBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup so the failure path can report it; if empty_card is
        // missing, both button ids were found and id names empty_card.
        missingId:

        {
            id = R.id.empty_button;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.empty_button_second;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.empty_card;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.empty_message;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.text_layout;
            LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            return new WidgetEmptyUiBinding(rootView, actionText, subtitleText, card, titleText,
                    emptyContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
