/*
 * Wires the views of the registration layout into RegisterLormelorActivity's fields and later
 * releases them. The constructor looks up each view by id in the source view and assigns it to the
 * matching field; unbind nulls those fields and can run only once.
 */
package ua.lormelor.lormelor.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.views.LormelorTextInputLayout;

import butterknife.internal.Utils;

public class RegisterLormelorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private RegisterLormelorActivity target;

  public RegisterLormelorActivity_ViewBinding(RegisterLormelorActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the quoted
    // field in the message, so a layout mismatch fails at binding time instead of surfacing later
    // as a null field.
    target._emailTextLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field '_emailTextLayout'", LormelorTextInputLayout.class);
    target._emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field '_emailText'", TextInputEditText.class);
    target._phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field '_phoneLayout'", LormelorTextInputLayout.class);
    target._phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field '_phoneText'", MaskedEditText.class);
    target._passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field '_passwordText'", TextInputEditText.class);
    target._passwordConfirmationText = Utils.findRequiredViewAsType(source, R.id.password_confirm_text, "field '_passwordConfirmationText'", TextInputEditText.class);
    target._loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field '_loginButton'", LormelorButton.class);
    target._signupLink = Utils.findRequiredViewAsType(source, R.id.login_link, "field '_signupLink'", TextView.class);
    target.phoneConfirmationContainer = Utils.findRequiredViewAsType(source, R.id.phone_confirmation_container, "field 'phoneConfirmationContainer'", LinearLayout.class);
    target.buttonConfirmPhone = Utils.findRequiredViewAsType(source, R.id.button_confirm_phone, "field 'buttonConfirmPhone'", LormelorButton.class);
    target.buttonRegisterNewPhone = Utils.findRequiredViewAsType(source, R.id.button_register_new_phone, "field 'buttonRegisterNewPhone'", LormelorButton.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterLormelorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target._emailTextLayout = null;
    target._emailText = null;
    target._phoneLayout = null;
    target._phoneText = null;
    target._passwordText = null;
    target._passwordConfirmationText = null;
    target._loginButton = null;
    target._signupLink = null;
    target.phoneConfirmationContainer = null;
    target.buttonConfirmPhone = null;
    target.buttonRegisterNewPhone = null;
    target.inputContainer = null;
  }
}
