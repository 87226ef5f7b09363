/*
 * Wraps an inflated list-item layout whose root is a LinearLayout and exposes its card, two image
 * views and seven text views as final fields. Callers either use one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up every child by
 * resource id and builds the instance only when all ten are found. A missing child ends in a
 * NullPointerException naming the resource, so callers get either a fully populated binding or an
 * exception.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ItemVideoInCollectionBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final ImageView secondImageView;

    private ItemVideoInCollectionBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView,
            @NonNull ImageView imageView, @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
            @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
            @NonNull ImageView secondImageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.imageView = imageView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.secondImageView = secondImageView;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was inflated or passed to bind, which is the view an adapter or
        // parent adds to the hierarchy.
        return rootView;
    }

    @NonNull
    public static ItemVideoInCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoInCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the item's own root rather than the
        // parent; the parent is still passed so the root gets layout params generated from it.
        View root = inflater.inflate(2131558602, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoInCollectionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup came back null.
        int id;
        missingId: {
            id = 2131361998;
            // Lookups run in this fixed order and the first missing one decides the message: if
            // the card is found but nothing has id 2131362121, id is 2131362121 when the break
            // runs, and no later lookup is tried.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362121;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = 2131362314;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362384;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = 2131362387;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = 2131362731;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = butterknife.R.id.title;
            TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            id = 2131362978;
            TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) {
                break missingId;
            }

            id = 2131363070;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            // The cast runs only after every child is found, so a root that is not a LinearLayout
            // throws ClassCastException here rather than the missing-view exception.
            return new ItemVideoInCollectionBinding((LinearLayout) rootView, cardView, firstTextView,
                    secondTextView, imageView, thirdTextView, fourthTextView, fifthTextView,
                    sixthTextView, seventhTextView, secondImageView);
        }
        // getResourceName turns the id into its package:type/name form for the message; it throws
        // Resources.NotFoundException if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
