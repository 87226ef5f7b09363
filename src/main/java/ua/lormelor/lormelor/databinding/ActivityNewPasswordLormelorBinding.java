/*
 * Wraps an inflated activity_new_password_lormelor layout in a holder with five typed view fields.
 * inflate builds the tree and passes its root to bind, which looks up each required id in order
 * and throws on the first one missing. Field names differ from their ids: newPasswordInput is
 * found by password_input and repeatPasswordInput by password_confirm_input, so layout edits must
 * keep those ids.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.views.LormelorLogo;

/**
 * Holds the views of R.layout.activity_new_password_lormelor. The root is kept as a ConstraintLayout.
 */
public final class ActivityNewPasswordLormelorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton button;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputEditText repeatPasswordInput;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LormelorLogo logo;

  /**
   * Called only from bind once all five views are found. newPasswordInput and repeatPasswordInput
   * share a type, so swapping these two arguments would still compile.
   */
  private ActivityNewPasswordLormelorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton button, @NonNull TextInputEditText newPasswordInput,
      @NonNull TextInputEditText repeatPasswordInput, @NonNull LinearLayout linearLayout,
      @NonNull LormelorLogo logo) {
    this.rootView = rootView;
    this.button = button;
    this.newPasswordInput = newPasswordInput;
    this.repeatPasswordInput = repeatPasswordInput;
    this.linearLayout = linearLayout;
    this.logo = logo;
  }

  @NonNull
  public static ActivityNewPasswordLormelorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordLormelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // keeping the returned view the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_new_password_lormelor, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordLormelorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to the missing view's id.
    missingId: {
      id = R.id.button;
      LormelorButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.password_confirm_input;
      TextInputEditText repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInput == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      LormelorLogo logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even when every child was found.
      return new ActivityNewPasswordLormelorBinding((ConstraintLayout) rootView, button,
          newPasswordInput, repeatPasswordInput, linearLayout, logo);
    }
    // The message carries the resource name. For example, a missing logo yields a message ending
    // in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
