/*
 * Wraps the views of the rate_view layout so callers reach five star images and two text views as
 * fields instead of looking them up by id. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each child in a fixed order and builds the instance only when
 * all seven are present. A missing view ends in a NullPointerException naming the absent resource,
 * so a layout change that drops or renames one of these ids fails at bind time rather than on
 * first use.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class RateViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView star1;
    @NonNull
    public final ImageView star2;
    @NonNull
    public final ImageView star3;
    @NonNull
    public final ImageView star4;
    @NonNull
    public final ImageView star5;
    /**
     * Bound to the view with id tv_title, while title below is bound to tv_message; code that sets
     * their text must follow this pairing, not the field names.
     */
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Parameters follow the lookup order in bind rather than the field declaration order, so a
     * change to one must be matched in the other.
     */
    private RateViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView star1,
            @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
            @NonNull ImageView star5, @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static RateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; parent, when given, only supplies layout params, and
        // attaching is done by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.rate_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this labelled block leaves
        // id holding the first view not found; for example, with star_1 and star_2 present but
        // star_3 absent, the exception below names star_3.
        missingId:

        {
            id = R.id.star_1;
            ImageView star1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star_2;
            ImageView star2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star_3;
            ImageView star3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star_4;
            ImageView star4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star_5;
            ImageView star5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new RateViewBinding((ConstraintLayout) rootView, star1, star2, star3, star4, star5,
                    title, subtitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
