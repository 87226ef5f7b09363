/*
 * Binds a LinearLayout-rooted card title row: header, an info ImageView and title are all
 * required. bind looks them up in that order and throws at the first one missing; the inflate
 * overloads return through bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import butterknife.R;

public final class ItemSubscriptionsCardTitleBinding {
    public final TextView header;
    public final ImageView info;
    public final TextView title;
    /**
     * LinearLayout root; the cast in bind fails with ClassCastException for any other root type.
     */
    private final LinearLayout rootView;

    private ItemSubscriptionsCardTitleBinding(LinearLayout rootView, TextView header, ImageView info,
            TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.info = info;
    this.title = title;
    }

    public static ItemSubscriptionsCardTitleBinding bind(View rootView) {
        int id;
        missingId: {
            // Order matters for the error: if info is missing, id still holds info's constant,
            // title is never searched, and the message names info even if title is also absent.
            id = 2131362003;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = 2131362373;
                ImageView info = ViewBindings.findChildViewById(rootView, id);
                if (info != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {

                        return new ItemSubscriptionsCardTitleBinding((LinearLayout) rootView, header, info, title);
                    }
                }
            }
            break missingId;
        }
        // Only reached when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemSubscriptionsCardTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionsCardTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent is fine unless attachToParent is true, in which case addView throws
        // NullPointerException.
        View root = inflater.inflate(2131558597, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
