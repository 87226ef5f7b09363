/*
 * Binds a FrameLayout item containing one image view and one text view, both required. The inflate
 * overloads build the tree and pass it to bind, which looks up the image first and then the title,
 * throwing on the first that is absent.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import butterknife.R;

public final class ItemVideoSettingsParameterBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ItemVideoSettingsParameterBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ItemVideoSettingsParameterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSettingsParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns this item's root; the parent only contributes layout
        // params.
        View root = inflater.inflate(2131558608, parent, false);
        // Attaching by hand needs a non-null parent or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSettingsParameterBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a failed lookup can be reported by name after the
        // block.
        int id;
        missingId: {
            id = 2131362029;
            // When the image is missing, the title lookup is skipped and the message names id
            // 2131362029.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The FrameLayout cast happens only once both children are found and throws
            // ClassCastException for any other root class.
            return new ItemVideoSettingsParameterBinding((FrameLayout) rootView, imageView, textView);
        }
        // getResourceName supplies the readable name; an id unknown to these resources raises
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
