/*
 * Binds the shimmer_for_collectinos layout, whose root is a ShimmerFrameLayout with no child views
 * bound, so bind only checks and casts the root and has no lookup that can fail.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import ua.lormelor.lormelor.R;

public final class ShimmerForCollectinosBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private ShimmerForCollectinosBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ShimmerForCollectinosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerForCollectinosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and attached by hand afterwards, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.shimmer_for_collectinos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerForCollectinosBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only null guard on the root; the cast below
        // throws ClassCastException for any root that is not a ShimmerFrameLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ShimmerForCollectinosBinding((ShimmerFrameLayout) rootView);
    }
}
