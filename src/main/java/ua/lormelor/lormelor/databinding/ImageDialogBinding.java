/*
 * Binds a dialog layout rooted in a LinearLayout that holds an image, a title and a message text.
 * The three-argument inflate inflates the layout by its numeric resource id and passes the root to
 * bind. bind checks the image, the title and the message in that order and throws for the first
 * one that is absent.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.R;

public final class ImageDialogBinding {
    private final LinearLayout rootView;

    public final ImageView image;

    public final TextView titleText;

    public final TextView messageText;

    private ImageDialogBinding(LinearLayout rootView, ImageView image, TextView titleText,
            TextView messageText) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static ImageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true; that
     * case needs a non-null parent.
     */
    public static ImageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558529, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageDialogBinding bind(View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup, so a missing title leaves id at the title's numeric id
            // and the exception message names that resource.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = 2131362467;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362493;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ImageDialogBinding((LinearLayout) rootView, image, titleText, messageText);
        }
        // Reached only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
