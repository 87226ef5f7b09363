/*
 * Binds the splash_screen layout, whose root must be a RelativeLayout, to four logo images, a
 * message container with its text, a pattern view and a second RelativeLayout group. inflate
 * produces the root and passes it to bind, which looks up eight children in a fixed order, stops
 * at the first absent one and raises a NullPointerException with that resource's name. The content
 * field comes from no lookup: it is the root itself, so content and rootView refer to the same
 * object.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class SplashScreenBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the view with id msg, and label holds msg_text inside the same layout.
     */
    @NonNull
    public final RelativeLayout container;
    /**
     * Same object as rootView; set from the cast root in bind rather than found by id.
     */
    @NonNull
    public final RelativeLayout content;
    /**
     * Typed as plain View, so no cast is made and any view type carrying splash_pattern is
     * accepted.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView logo1;
    @NonNull
    public final ImageView logo2;
    @NonNull
    public final ImageView logo3;
    @NonNull
    public final ImageView logo4;
    @NonNull
    public final TextView label;
    /**
     * Holds the view with id with_isp; it is the last lookup, so it is reported only when
     * everything before it was found.
     */
    @NonNull
    public final RelativeLayout overlay;

    /**
     * Arguments follow the lookup order in bind, not the field declaration order; changing one
     * means changing the other.
     */
    private SplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo1,
            @NonNull ImageView logo2, @NonNull ImageView logo3, @NonNull ImageView logo4,
            @NonNull RelativeLayout container, @NonNull TextView label, @NonNull View divider,
            @NonNull RelativeLayout content, @NonNull RelativeLayout overlay) {
        this.rootView = rootView;
        this.logo1 = logo1;
        this.logo2 = logo2;
        this.logo3 = logo3;
        this.logo4 = logo4;
        this.container = container;
        this.label = label;
        this.divider = divider;
        this.content = content;
        this.overlay = overlay;
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; attaching happens afterwards only on request, and then parent must
        // not be null.
        View root = inflater.inflate(R.layout.splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashScreenBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every lookup, so on a break it holds the id that was not found;
        // e.g. with all four logos and msg present but msg_text absent, the message names
        // msg_text.
        missingId:

        {
            id = R.id.logo_isp;
            ImageView logo1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo1 == null) {
                break missingId;
            }

            id = R.id.logo_powered_dark;
            ImageView logo2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo2 == null) {
                break missingId;
            }

            id = R.id.logo_powered_white;
            ImageView logo3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo3 == null) {
                break missingId;
            }

            id = R.id.logo_lormelor;
            ImageView logo4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo4 == null) {
                break missingId;
            }

            id = R.id.msg;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.msg_text;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.splash_pattern;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // No lookup here: the root doubles as content, so a root that is not a RelativeLayout
            // throws ClassCastException rather than a missing-id error.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.with_isp;
            RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            return new SplashScreenBinding((RelativeLayout) rootView, logo1, logo2, logo3, logo4,
                    container, label, divider, content, overlay);
        }
        // Only the break path arrives here; the success path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
