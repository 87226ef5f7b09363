/*
 * Connects LoginLormelorActivity's view fields to the inflated layout and clears them again. The
 * constructor assigns every annotated field from its view id, and unbind nulls the same seven
 * fields.
 */
package ua.lormelor.lormelor.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;

/**
 * Binds each annotated field of LoginLormelorActivity to its view in the layout.
 * findRequiredViewAsType fails if an id is missing or the view has a different type, so layout
 * changes must keep these ids and types.
 */
public class LoginLormelorActivity_ViewBinding implements Unbinder {
    private LoginLormelorActivity target;

    /**
     * Reached through ButterKnife.bind in onCreate after setContentView, so view already holds the
     * layout. Each description string only labels the failure for its field.
     */
    public LoginLormelorActivity_ViewBinding(LoginLormelorActivity target, View view) {
        this.target = target;
        target._emailTextLayout = Utils.findRequiredViewAsType(view, R.id.email_text_layout, "field '_emailTextLayout'", TextInputLayout.class);
        target._emailText = Utils.findRequiredViewAsType(view, R.id.email_text, "field '_emailText'", TextInputEditText.class);
        target._passwordText = Utils.findRequiredViewAsType(view, R.id.password_text, "field '_passwordText'", TextInputEditText.class);
        target._loginButton = Utils.findRequiredViewAsType(view, R.id.login_btn, "field '_loginButton'", LormelorButton.class);
        target._forgotLink = Utils.findRequiredViewAsType(view, R.id.link_forgot, "field '_forgotLink'", TextView.class);
        target._signupLink = Utils.findRequiredViewAsType(view, R.id.link_signup, "field '_signupLink'", TextView.class);
        target._rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field '_rootView'", ConstraintLayout.class);
    }

  @Override
  public void unbind() {
    LoginLormelorActivity _target = target;
    // target is cleared on the first call, so a second unbind throws. Afterwards every bound view
    // field of the activity is null, so no listener may touch them.
    if (_target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    _target._emailTextLayout = null;
    _target._emailText = null;
    _target._passwordText = null;
    _target._loginButton = null;
    _target._forgotLink = null;
    _target._signupLink = null;
    _target._rootView = null;
  }
}
