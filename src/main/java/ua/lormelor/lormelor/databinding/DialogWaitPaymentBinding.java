/*
 * Binds a dialog layout with a ConstraintLayout root holding a LormelorButton, a LinearLayout, a
 * ProgressBar and message and title TextViews. inflate builds the tree from a literal layout id
 * and passes the root to bind. bind looks up the five children in order and returns the holder
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.LormelorButton;

public final class DialogWaitPaymentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton button;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView message;

  /**
   * Only the reference is held; bind does not change its state or visibility.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Stores the arguments unchanged; bind is its only caller and has null-checked each view.
   */
  private DialogWaitPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton button, @NonNull LinearLayout layout, @NonNull TextView message,
      @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.message = message;
    this.progressBar = progressBar;
    this.title = title;
  }

  @NonNull
  public static DialogWaitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params here.
    View root = inflater.inflate(2131558488, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361975;
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362439;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131362728;
      // Throws ClassCastException if the view under this id is not a ProgressBar.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogWaitPaymentBinding((ConstraintLayout) rootView, button, layout, message,
          progressBar, title);
    }
    // For example, if the button, layout and message are found but the progress bar is not, id is
    // 2131362728 and that resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
