/*
 * Wraps a layout whose root is a single TextView, so there are no children to look up and bind
 * only checks and casts the root.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ua.lormelor.lormelor.R;

public final class ItemVideoSettingsHeadBinding {
    @NonNull
    private final TextView rootView;

    private ItemVideoSettingsHeadBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemVideoSettingsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSettingsHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the TextView itself comes back; attaching, if asked,
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_video_settings_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSettingsHeadBinding bind(@NonNull View rootView) {
        // Casting null would succeed and yield a binding holding null, so this check is what
        // rejects a null root; a non-null root of another class throws ClassCastException in the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemVideoSettingsHeadBinding((TextView) rootView);
    }
}
