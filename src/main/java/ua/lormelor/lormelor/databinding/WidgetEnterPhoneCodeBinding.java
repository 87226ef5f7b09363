/*
 * Binds seven views of a layout inflated into a caller-supplied parent that then acts as root: two
 * buttons, a hint text, a text input field with its layout, and two more texts. inflate needs a
 * non-null parent, inflates the layout into it and binds the parent. bind tries the seven ids in a
 * fixed order, most of them integer literals, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.MyTextInputLayout;

public final class WidgetEnterPhoneCodeBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final MyTextInputLayout codeLayout;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final MaterialButton resendButton;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments follow the lookup order in bind rather than the field declaration order.
     */
    private WidgetEnterPhoneCodeBinding(@NonNull View rootView, @NonNull MaterialButton confirmButton,
            @NonNull MaterialButton resendButton, @NonNull TextView hintText,
            @NonNull TextInputEditText codeInput, @NonNull MyTextInputLayout codeLayout,
            @NonNull TextView messageText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.hintText = hintText;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static WidgetEnterPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Guards the parent that both receives the inflated views and is bound as root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attached inflate adds the layout's views under parent, so binding parent finds them.
        inflater.inflate(2131558744, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetEnterPhoneCodeBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search, so after a break it holds the missing id; e.g. if
        // confirmButton and resendButton are found but the hint id is absent, the message names
        // the hint's resource.
        missingId:

        {
            id = 2131361980;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131361986;
            MaterialButton resendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = 2131361989;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131362394;
            // TextInputEditText and the project's MyTextInputLayout are cast explicitly; a
            // different widget type with the same id throws ClassCastException.
            TextInputEditText codeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = 2131362395;
            MyTextInputLayout codeLayout = (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = butterknife.R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new WidgetEnterPhoneCodeBinding(rootView, confirmButton, resendButton, hintText,
                    codeInput, codeLayout, messageText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
