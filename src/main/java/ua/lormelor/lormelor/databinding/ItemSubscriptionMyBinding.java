/*
 * Binds the current-subscription item: bind looks up eight children in a fixed order and builds
 * the binding only when all are present. Otherwise it throws, naming the first missing id. The six
 * TextView lookups use the same id constants as ItemSubscriptionToChangeBinding.
 * changeSubscription, however, is found here by a different constant than in that class, and
 * addNextPeriod is found only here.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import butterknife.R;

import ua.lormelor.lormelor.views.LormelorButton;

/**
 * Binding for the current-subscription item; all eight children are required, including two
 * LormelorButton views.
 */
public final class ItemSubscriptionMyBinding {
    public final LormelorButton addNextPeriod;
    public final LormelorButton changeSubscription;
    public final TextView expires;
    public final TextView expiresDate;
    public final TextView footer;
    public final TextView header;
    public final TextView title;
    public final TextView usersCount;
    /**
     * FrameLayout root of the item, produced by the cast in bind.
     */
    private final FrameLayout rootView;

    private ItemSubscriptionMyBinding(FrameLayout rootView, LormelorButton addNextPeriod,
            LormelorButton changeSubscription, TextView expires, TextView expiresDate,
            TextView footer, TextView header, TextView title, TextView usersCount) {
    this.rootView = rootView;
    this.addNextPeriod = addNextPeriod;
    this.changeSubscription = changeSubscription;
    this.expires = expires;
    this.expiresDate = expiresDate;
    this.footer = footer;
    this.header = header;
    this.title = title;
    this.usersCount = usersCount;
    }

    public static ItemSubscriptionMyBinding bind(View rootView) {
        int id;
        // Each step sets id before searching, so on failure id names exactly the child that was
        // missing. For example, with expiresDate absent, id stays at its constant and footer,
        // header, title and usersCount are never looked up.
        missingId: {
            id = 2131361979;
            LormelorButton addNextPeriod = ViewBindings.findChildViewById(rootView, id);
            if (addNextPeriod != null) {
                id = 2131361991;
                LormelorButton changeSubscription = ViewBindings.findChildViewById(rootView, id);
                if (changeSubscription != null) {
                    id = 2131362110;
                    TextView expires = ViewBindings.findChildViewById(rootView, id);
                    if (expires != null) {
                        id = 2131362126;
                        TextView expiresDate = ViewBindings.findChildViewById(rootView, id);
                        if (expiresDate != null) {
                            id = 2131362148;
                            TextView footer = ViewBindings.findChildViewById(rootView, id);
                            if (footer != null) {
                                id = 2131362691;
                                TextView header = ViewBindings.findChildViewById(rootView, id);
                                if (header != null) {
                                    id = R.id.title;
                                    TextView title = ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        id = 2131362956;
                                        TextView usersCount = ViewBindings.findChildViewById(rootView, id);
                                        // usersCount is the last check; only once it passes is the
                                        // root cast to FrameLayout and the binding built.
                                        if (usersCount != null) {

                                            return new ItemSubscriptionMyBinding((FrameLayout) rootView, addNextPeriod, changeSubscription, expires, expiresDate, footer, header, title, usersCount);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, meaning at least one of the eight lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemSubscriptionMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionMyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches manually when asked; a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(2131558594, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
