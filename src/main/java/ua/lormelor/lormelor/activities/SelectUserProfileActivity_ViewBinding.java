/*
 * Connects the views of the profile selection layout to SelectUserProfileActivity's fields and
 * clears them on unbind. Fields declared as plain View are looked up with findRequiredView, the
 * others with findRequiredViewAsType, which also checks the type; a missing view throws, naming
 * the quoted field.
 */
package ua.lormelor.lormelor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import ua.lormelor.lormelor.R;

import butterknife.internal.Utils;

public class SelectUserProfileActivity_ViewBinding implements Unbinder {
  private SelectUserProfileActivity target;

  public SelectUserProfileActivity_ViewBinding(SelectUserProfileActivity target, View source) {
    this.target = target;

    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'profileIcon'", ImageView.class);
    target.profileText1 = Utils.findRequiredViewAsType(source, R.id.profile_text_1, "field 'profileText1'", TextView.class);
    target.profileText2 = Utils.findRequiredViewAsType(source, R.id.profile_text_2, "field 'profileText2'", TextView.class);
    target.loginOtherButton = Utils.findRequiredView(source, R.id.button_login_other, "field 'loginOtherButton'");
    target.loginProfileButton = Utils.findRequiredView(source, R.id.button_login_profile, "field 'loginProfileButton'");
    target.logoutButton = Utils.findRequiredView(source, R.id.button_logout, "field 'logoutButton'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectUserProfileActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on the inflated views.
    target.profileIcon = null;
    target.profileText1 = null;
    target.profileText2 = null;
    target.loginOtherButton = null;
    target.loginProfileButton = null;
    target.logoutButton = null;
    target.container = null;
  }
}
