/*
 * Connects the activity's four annotated fields to views from the given root; the constructor
 * fills them and unbind reverses it.
 */
package ua.lormelor.lormelor.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;

import butterknife.internal.Utils;

/**
 * Binds the four views of ForgotLormelorActivity by id. A missing view or one of the wrong type fails
 * binding when the activity is created.
 */
public class ForgotLormelorActivity_ViewBinding implements Unbinder {
  private ForgotLormelorActivity target;

  /**
   * Each lookup searches the source view's hierarchy by id and also checks that the found view has
   * the field's type.
   */
  public ForgotLormelorActivity_ViewBinding(ForgotLormelorActivity target, View source) {
    this.target = target;

    target._emailText = Utils.findRequiredViewAsType(source, R.id.infoEditText, "field '_emailText'", TextInputEditText.class);
    target._emailLayout = Utils.findRequiredViewAsType(source, R.id.infoEditTextLayout, "field '_emailLayout'", TextInputLayout.class);
    target._forgotButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field '_forgotButton'", LormelorButton.class);
    target._hint = Utils.findRequiredViewAsType(source, R.id.forgot_hint, "field '_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotLormelorActivity _target = target;
    // target doubles as the bound flag. It is nulled on the first unbind, so a second call throws
    // instead of clearing the fields again.
    if (_target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    _target._emailText = null;
    _target._emailLayout = null;
    _target._forgotButton = null;
    _target._hint = null;
  }
}
