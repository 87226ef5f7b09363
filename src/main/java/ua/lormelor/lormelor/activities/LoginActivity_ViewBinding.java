/*
 * Connects LoginActivity's six annotated fields to views from the inflated layout and clears them
 * on unbind.
 */
package ua.lormelor.lormelor.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import ua.lormelor.lormelor.R;

import butterknife.internal.Utils;

/**
 * The four login entries use findRequiredView because their fields are plain View, while the
 * TextView and ConstraintLayout lookups also check the view's type. unbind nulls every field, and
 * a second unbind throws IllegalStateException because target is already null.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target._loginFacebook = Utils.findRequiredView(source, R.id.login_facebook, "field '_loginFacebook'");
    target._loginGoogle = Utils.findRequiredView(source, R.id.login_google, "field '_loginGoogle'");
    target._loginLormelor = Utils.findRequiredView(source, R.id.login_lormelor, "field '_loginLormelor'");
    target._loginPhone = Utils.findRequiredView(source, R.id.login_phone, "field '_loginPhone'");
    target._eulaTextView = Utils.findRequiredViewAsType(source, R.id.eulaTextView, "field '_eulaTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity _target = target;
    if (_target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    _target._loginFacebook = null;
    _target._loginGoogle = null;
    _target._loginLormelor = null;
    _target._loginPhone = null;
    _target._eulaTextView = null;
    _target.container = null;
  }
}
