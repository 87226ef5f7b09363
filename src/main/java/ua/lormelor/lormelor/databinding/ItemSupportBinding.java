/*
 * Binds a LinearLayout-rooted support item with two required TextViews. supportAnswer is found by
 * R.id.name and supportQuestion by R.id.summary; bind throws naming whichever is missing first.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class ItemSupportBinding {
    public final TextView supportAnswer;
    public final TextView supportQuestion;
    private final LinearLayout rootView;

    private ItemSupportBinding(LinearLayout rootView, TextView supportAnswer,
            TextView supportQuestion) {
    this.rootView = rootView;
    this.supportAnswer = supportAnswer;
    this.supportQuestion = supportQuestion;
    }

    public static ItemSupportBinding bind(View rootView) {
        int id;
        missingId: {
            // If name is missing, id stays at R.id.name and summary is never checked, so the
            // message names name even when both are absent.
            id = R.id.name;
            TextView supportAnswer = ViewBindings.findChildViewById(rootView, id);
            if (supportAnswer != null) {
                id = R.id.summary;
                TextView supportQuestion = ViewBindings.findChildViewById(rootView, id);
                if (supportQuestion != null) {

                    return new ItemSupportBinding((LinearLayout) rootView, supportAnswer, supportQuestion);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemSupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates item_support without attaching, then attaches only on request, so the parent
        // can still shape layout params.
        View root = inflater.inflate(R.layout.item_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
