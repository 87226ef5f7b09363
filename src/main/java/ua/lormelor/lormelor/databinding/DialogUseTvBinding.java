/*
 * Wraps a dialog layout's views as typed fields: a title, a subtitle, an icon and a message under
 * a ConstraintLayout root. Both inflate overloads inflate the layout and hand its root to bind,
 * and bind can also be called on a view inflated elsewhere. bind looks the four children up in
 * order and builds the binding only if all of them are found.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.R;

public final class DialogUseTvBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView icon;

    public final TextView message;

    private DialogUseTvBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
            ImageView icon, TextView message) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.message = message;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogUseTvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUseTvBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; with attachToParent true the root is added
        // here, so parent must then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(ua.lormelor.lormelor.R.layout.dialog_use_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUseTvBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it on the view that was missing; a
            // layout without the icon exits the block with id equal to R.id.icon.
            id = 2131362014;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362224;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = me.zhanghai.android.materialprogressbar.R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            return new DialogUseTvBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    icon, message);
        }
        // Only a break reaches here; getResourceName turns the failing numeric id into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
