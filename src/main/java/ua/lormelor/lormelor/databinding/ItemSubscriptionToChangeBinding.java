/*
 * Binds the subscription-to-change item through an eight-step lookup chain. The chain starts with
 * a ConstraintLayout Barrier where ItemSubscriptionMyBinding starts with addNextPeriod. The
 * remaining six TextView lookups reuse that class's id constants, but changeSubscription is found
 * by a different constant. As in the other bindings, the first missing child makes bind throw with
 * its resource name, and inflate always returns through bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import butterknife.R;

import ua.lormelor.lormelor.views.LormelorButton;

public final class ItemSubscriptionToChangeBinding {
    /**
     * The Barrier is found by id like any other child, so it must be present in the layout for
     * bind to succeed.
     */
    public final Barrier expiresBarrier;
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

    private ItemSubscriptionToChangeBinding(FrameLayout rootView, Barrier expiresBarrier,
            LormelorButton changeSubscription, TextView expires, TextView expiresDate, TextView footer,
            TextView header, TextView title, TextView usersCount) {
    this.rootView = rootView;
    this.expiresBarrier = expiresBarrier;
    this.changeSubscription = changeSubscription;
    this.expires = expires;
    this.expiresDate = expiresDate;
    this.footer = footer;
    this.header = header;
    this.title = title;
    this.usersCount = usersCount;
    }

    public static ItemSubscriptionToChangeBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup. A missing footer, for example, leaves id at
        // footer's constant, skips the later three lookups, and makes the exception name footer.
        missingId: {
            id = 2131361940;
            Barrier expiresBarrier = ViewBindings.findChildViewById(rootView, id);
            if (expiresBarrier != null) {
                id = 2131361975;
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
                                        // All eight lookups have succeeded by this point; only now
                                        // is the root cast to FrameLayout and the binding built.
                                        if (usersCount != null) {

                                            return new ItemSubscriptionToChangeBinding((FrameLayout) rootView, expiresBarrier, changeSubscription, expires, expiresDate, footer, header, title, usersCount);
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
        // getResourceName turns the failing id into package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemSubscriptionToChangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionToChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation with attach set to false, then an optional addView, keeps layout params from
        // the parent without attaching early.
        View root = inflater.inflate(2131558596, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
