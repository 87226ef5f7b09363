/*
 * Binds a dialog with two LormelorButtons, a TextInputEditText, a MyTextInputLayout and three
 * TextViews under a FrameLayout root. inflate inflates a literal layout id and passes the root to
 * bind. bind fetches the seven children by id in a fixed order and builds the holder only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing id. getRoot hands
 * back that same root.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.MyTextInputLayout;
import ua.lormelor.lormelor.views.LormelorButton;

public final class DialogPhoneConfirmationBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LormelorButton button;

  @NonNull
  public final LormelorButton button1;

  /**
   * The editable field; bind looks up inputLayout right after it, under the next id.
   */
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final MyTextInputLayout inputLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the arguments unchanged; bind is its only caller and passes only non-null views.
   */
  private DialogPhoneConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull LormelorButton button, @NonNull LormelorButton button1, @NonNull TextInputEditText input,
      @NonNull MyTextInputLayout inputLayout, @NonNull TextView message,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.input = input;
    this.inputLayout = inputLayout;
    this.message = message;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static DialogPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is done below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131558482, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361980;
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361986;
      LormelorButton button1 = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131362394;
      // Throws ClassCastException if the view under this id is not a TextInputEditText.
      TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131362395;
      // Throws ClassCastException if the view under this id is not a MyTextInputLayout.
      MyTextInputLayout inputLayout = (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131362882;
      // Only TextView is required, so any TextView subclass under this id passes the cast.
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a FrameLayout.
      return new DialogPhoneConfirmationBinding((FrameLayout) rootView, button, button1, input,
          inputLayout, message, subtitle, title);
    }
    // For example, if the two buttons are found but input is not, id is 2131362394 here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
