/*
 * Gives typed access to five required children of a popup item layout whose root is a
 * ConstraintLayout. bind checks each child by id in a fixed order and either builds the binding or
 * throws, naming the first child it could not find. Both inflate overloads inflate the layout and
 * then call bind, so every instance comes from a fully checked tree.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ItemStatupPopupBinding {
    public final ImageView bubbleTale;
    public final LinearLayout popupContainer;
    public final TextView popupDescription;
    public final ImageView popupImage;
    public final TextView popupText;
    /**
     * Root of the inflated tree; bind casts it to ConstraintLayout only after all five children
     * are found, so a root of another type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    private ItemStatupPopupBinding(ConstraintLayout rootView, ImageView bubbleTale,
            LinearLayout popupContainer, TextView popupDescription, ImageView popupImage,
            TextView popupText) {
    this.rootView = rootView;
    this.bubbleTale = bubbleTale;
    this.popupContainer = popupContainer;
    this.popupDescription = popupDescription;
    this.popupImage = popupImage;
    this.popupText = popupText;
    }

    public static ItemStatupPopupBinding bind(View rootView) {
        int id;
        // id always holds the id of the lookup in progress. When a lookup returns null, the chain
        // falls through to the break and the exception reports that id. For example, if the third
        // child is missing, id is left at the third constant and popupImage and popupText are
        // never searched.
        missingId: {
            id = 2131361936;
            ImageView bubbleTale = ViewBindings.findChildViewById(rootView, id);
            if (bubbleTale != null) {
                id = 2131361992;
                LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
                if (popupContainer != null) {
                    id = 2131362286;
                    TextView popupDescription = ViewBindings.findChildViewById(rootView, id);
                    if (popupDescription != null) {
                        id = R.id.image;
                        ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
                        if (popupImage != null) {
                            id = 2131362802;
                            TextView popupText = ViewBindings.findChildViewById(rootView, id);
                            if (popupText != null) {

                                return new ItemStatupPopupBinding((ConstraintLayout) rootView, bubbleTale, popupContainer, popupDescription, popupImage, popupText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemStatupPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemStatupPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so it can supply layout params while
        // attaching stays a separate step; asking to attach with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(2131558592, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
