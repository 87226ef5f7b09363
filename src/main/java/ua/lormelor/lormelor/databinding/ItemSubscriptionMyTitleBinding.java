/*
 * Binds a FrameLayout-rooted title item with one required TextView, title; bind throws if it is
 * absent, and both inflate overloads go through bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import butterknife.R;

public final class ItemSubscriptionMyTitleBinding {
    public final TextView title;
    private final FrameLayout rootView;

    private ItemSubscriptionMyTitleBinding(FrameLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
    }

    public static ItemSubscriptionMyTitleBinding bind(View rootView) {
        int id;
        missingId: {
            // With a single lookup, the exception below can only ever name the title id.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {

                return new ItemSubscriptionMyTitleBinding((FrameLayout) rootView, title);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemSubscriptionMyTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionMyTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(2131558595, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
