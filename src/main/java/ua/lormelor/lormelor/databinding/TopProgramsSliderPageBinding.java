/*
 * Binds an inflated layout with a RelativeLayout root to three images, title and time texts and
 * two LinearLayout groups. The layout and most view ids are written as integer literals, the rest
 * as named constants, and each must equal an id in the inflated layout or its lookup returns null.
 * Either inflate overload passes the new root to bind, which tries the seven ids in a fixed order
 * and throws a NullPointerException naming the first one missing.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

public final class TopProgramsSliderPageBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order matches the lookup order in bind, not the field order above.
     */
    private TopProgramsSliderPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull TextView titleText,
            @NonNull TextView timeText, @NonNull LinearLayout infoLayout,
            @NonNull LinearLayout actionsLayout) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.titleText = titleText;
        this.timeText = timeText;
        this.infoLayout = infoLayout;
        this.actionsLayout = actionsLayout;
    }

    @NonNull
    public static TopProgramsSliderPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopProgramsSliderPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false; attaching waits for the check below, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(2131558740, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopProgramsSliderPageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that, on a break, it names the missing view; with image1
        // found but the second image id absent, the message names that second id.
        missingId:

        {
            id = 2131362020;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131362379;
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = 2131362574;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = butterknife.R.id.time;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131362940;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131363026;
            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a RelativeLayout, even when
            // every child was found.
            return new TopProgramsSliderPageBinding((RelativeLayout) rootView, image1, image2, image3,
                    titleText, timeText, infoLayout, actionsLayout);
        }
        // Resolves the numeric id recorded at the break into a resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
