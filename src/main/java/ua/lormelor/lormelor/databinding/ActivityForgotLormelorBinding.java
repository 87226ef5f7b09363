/*
 * View binding for activity_forgot_lormelor. bind looks up five required views by id (a button, a
 * hint text, the email input and its layout, and a linear layout) and stores them together with
 * the root. The logo is the only optional view and stays null when absent, and contentLayout is
 * the root itself. A missing required view ends the lookup with a NullPointerException naming its
 * id, and inflate builds the layout and passes its root to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.views.LormelorLogo;
import ua.lormelor.lormelor.views.LormelorTextInputLayout;
import ua.lormelor.lormelor.R;

public final class ActivityForgotLormelorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton submitButton;

  /**
   * Filled from the view with id hint.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final LormelorTextInputLayout emailInputLayout;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * Null when the layout has no logo view, so callers must check it before use.
   */
  @Nullable
  public final LormelorLogo logo;

  /**
   * The same object as the root view, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivityForgotLormelorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton submitButton, @NonNull TextView messageText,
      @NonNull TextInputEditText emailInput, @NonNull LormelorTextInputLayout emailInputLayout,
      @NonNull LinearLayout formContainer, @Nullable LormelorLogo logo,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.messageText = messageText;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.formContainer = formContainer;
    this.logo = logo;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityForgotLormelorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotLormelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because it is dereferenced otherwise.
    View root = inflater.inflate(R.layout.activity_forgot_lormelor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotLormelorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // Required views are checked in the order btn_forgot, hint, input_email, input_email_layout,
    // linear_layout, and the first missing one is the one reported.
    missingId: {
      id = R.id.btn_forgot;
      LormelorButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.input_email_layout;
      LormelorTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // The logo is optional
      LormelorLogo logo = ViewBindings.findChildViewById(rootView, R.id.logo);

      // This and the constructor's first argument both cast the root, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ActivityForgotLormelorBinding((ConstraintLayout) rootView, submitButton, messageText,
          emailInput, emailInputLayout, formContainer, logo, contentLayout);
    }
    // id holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
