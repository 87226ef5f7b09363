/*
 * Binds a dialog layout for entering a code. It holds a text input field, the custom input layout
 * around it, a button, a container and two text views. inflate produces the view tree from a
 * layout resource and passes it to bind. bind resolves six children by ID and stores them in final
 * fields, so callers reach the field's text and the button through one object. Any missing child
 * stops binding with an exception naming that child's resource ID.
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

import butterknife.R;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.views.LormelorTextInputLayout;

public final class DialogEnterIpayCodeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton button;

  /**
   * The editable field itself. Its enclosing LormelorTextInputLayout is looked up separately and
   * stored in inputLayout.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final LormelorTextInputLayout inputLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleText;

  private DialogEnterIpayCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton button, @NonNull LinearLayout linearLayout,
      @NonNull TextInputEditText inputEditText, @NonNull LormelorTextInputLayout inputLayout,
      @NonNull TextView titleText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.linearLayout = linearLayout;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static DialogEnterIpayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterIpayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, because attachToRoot is false. Attachment
    // happens in the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterIpayCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so at any break id names the view that was not
    // found. For example, a layout without the input layout fails at that lookup even if the edit
    // text inside it was found.
    missingId: {
      id = 2131361975;
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362396;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362403;
      // The result is cast to TextInputEditText, so a view of an unrelated type under this ID
      // throws ClassCastException instead of reaching the missing-view branch.
      TextInputEditText inputEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362451;
      LormelorTextInputLayout inputLayout =
          (LormelorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362974;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, which differs from the order the
      // fields are declared in.
      return new DialogEnterIpayCodeBinding((ConstraintLayout) rootView, button, linearLayout,
          inputEditText, inputLayout, titleText, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
