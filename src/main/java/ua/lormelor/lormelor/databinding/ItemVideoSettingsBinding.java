/*
 * Binds a LinearLayout item holding one image view and one text view, and exposes the root a
 * second time as contentLayout. Both inflate overloads pass the new tree to bind, which finds the
 * two children by id and throws on the first one missing.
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
import androidx.viewbinding.ViewBindings;

import butterknife.R;

public final class ItemVideoSettingsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView textView;

    private ItemVideoSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull LinearLayout contentLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @NonNull
    public static ItemVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the item root because attach is false; the parent, when given, only
        // provides layout params.
        View root = inflater.inflate(2131558605, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSettingsBinding bind(@NonNull View rootView) {
        // Stays set to the id of the lookup that failed so the message after the labeled block can
        // name it.
        int id;
        missingId: {
            id = 2131362029;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // No lookup is needed because the root is this view; the cast runs before the title
            // lookup, so a root that is not a LinearLayout throws ClassCastException even when the
            // title is also missing.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.title;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ItemVideoSettingsBinding((LinearLayout) rootView, imageView, contentLayout, textView);
        }
        // The resource name of the failed id goes into the exception; getResourceName itself
        // throws Resources.NotFoundException for an id with no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
