/*
 * Binds an item rooted in a FrameLayout with one image view and two text views, all required. The
 * inflate overloads create the tree without attaching it through the inflater and then defer to
 * bind. bind resolves the children in the order image, title, second text and stops at the first
 * one absent.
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

public final class ItemVideoSettingsListBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    private ItemVideoSettingsListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public static ItemVideoSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater returns the item root rather than the parent.
        View root = inflater.inflate(2131558607, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSettingsListBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last value survives a break and identifies the
        // missing view.
        int id;
        missingId: {
            id = 2131362029;
            // If the image is present but the title is not, id still holds R.id.title at the
            // break, so the message names the title resource and the lookup for 2131362992 never
            // runs.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = 2131362992;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed; a root that is not a
            // FrameLayout throws ClassCastException.
            return new ItemVideoSettingsListBinding((FrameLayout) rootView, imageView, firstTextView,
                    secondTextView);
        }
        // Reached only after a break; the resource name of the failed id becomes the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
