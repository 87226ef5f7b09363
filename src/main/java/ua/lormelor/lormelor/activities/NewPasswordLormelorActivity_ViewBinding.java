/*
 * Connects NewPasswordLormelorActivity's three view fields to the layout and clears them in
 * unbind.
 */
package ua.lormelor.lormelor.activities;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;

/**
 * Binds NewPasswordLormelorActivity's fields to views by id. The button uses the login_btn id, so the
 * layout must keep that id with a LormelorButton.
 */
public class NewPasswordLormelorActivity_ViewBinding implements Unbinder {
    private NewPasswordLormelorActivity target;

    /**
     * Reached through ButterKnife.bind in onCreate after setContentView; the listeners set right
     * after that call depend on these fields being non-null.
     */
    public NewPasswordLormelorActivity_ViewBinding(NewPasswordLormelorActivity target, View view) {
        this.target = target;
        target._passwordText = Utils.findRequiredViewAsType(view, R.id.password_text, "field '_passwordText'", TextInputEditText.class);
        target._passwordConfirmationText = Utils.findRequiredViewAsType(view, R.id.password_confirmation_text, "field '_passwordConfirmationText'", TextInputEditText.class);
        target._setNewPasswordButton = Utils.findRequiredViewAsType(view, R.id.login_btn, "field '_setNewPasswordButton'", LormelorButton.class);
    }

  @Override
  public void unbind() {
    NewPasswordLormelorActivity _target = target;
    // unbind works once: target is cleared first, so a second call throws, and the three fields
    // are null afterwards.
    if (_target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    _target._passwordText = null;
    _target._passwordConfirmationText = null;
    _target._setNewPasswordButton = null;
  }
}
