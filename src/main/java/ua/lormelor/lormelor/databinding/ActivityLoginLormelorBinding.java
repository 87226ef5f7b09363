/*
 * View binding for activity_login_lormelor. bind requires seven views (the login button, the email
 * input and its layout, the password input, the linear layout, and the forgot and signup links)
 * and stores them with the root. The logo may be absent, in which case it is null, and
 * contentLayout is the root itself. inflate builds the layout unattached, adds it to parent on
 * request and passes its root to bind, which throws a NullPointerException naming the first
 * missing id.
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

public final class ActivityLoginLormelorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton loginButton;

  /**
   * Holds the view with id input_email, so the login value comes from the email field.
   */
  @NonNull
  public final TextInputEditText loginInput;

  @NonNull
  public final LormelorTextInputLayout loginInputLayout;

  /**
   * Unlike the login input, the password input has no layout field in this binding.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * Filled from link_forgot, while registerLink below comes from link_signup.
   */
  @NonNull
  public final TextView forgotPasswordLink;

  @NonNull
  public final TextView registerLink;

  /**
   * Null when the layout has no logo view.
   */
  @Nullable
  public final LormelorLogo logo;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivityLoginLormelorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton loginButton, @NonNull TextInputEditText loginInput,
      @NonNull LormelorTextInputLayout loginInputLayout, @NonNull TextInputEditText passwordInput,
      @NonNull LinearLayout formContainer, @NonNull TextView forgotPasswordLink,
      @NonNull TextView registerLink, @Nullable LormelorLogo logo, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginInput = loginInput;
    this.loginInputLayout = loginInputLayout;
    this.passwordInput = passwordInput;
    this.formContainer = formContainer;
    this.forgotPasswordLink = forgotPasswordLink;
    this.registerLink = registerLink;
    this.logo = logo;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityLoginLormelorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLormelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_lormelor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLormelorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // The ids for the email input and form container match the ones in ActivityForgotLormelorBinding,
    // so the layouts share those view ids.
    missingId: {
      // Checks run in statement order starting with btn_login, so the exception names the earliest
      // absent id.
      id = R.id.btn_login;
      LormelorButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText loginInput = ViewBindings.findChildViewById(rootView, id);
      if (loginInput == null) {
        break missingId;
      }

      id = R.id.input_email_layout;
      LormelorTextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.link_forgot;
      TextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.link_signup;
      TextView registerLink = ViewBindings.findChildViewById(rootView, id);
      if (registerLink == null) {
        break missingId;
      }

      // The logo is optional
      LormelorLogo logo = ViewBindings.findChildViewById(rootView, R.id.logo);

      // The same object as the root. The root must be a ConstraintLayout, or the casts throw
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ActivityLoginLormelorBinding((ConstraintLayout) rootView, loginButton, loginInput,
          loginInputLayout, passwordInput, formContainer, forgotPasswordLink, registerLink, logo,
          contentLayout);
    }
    // id still holds the id of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
