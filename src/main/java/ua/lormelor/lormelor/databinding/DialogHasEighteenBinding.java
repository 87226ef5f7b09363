/*
 * Binds the dialog_has_eighteen layout by inflating it and handing the root to bind. bind finds
 * two LormelorButton children and a LinearLayout by id and keeps them, with the root, in final
 * fields. bind can also be used alone on a tree inflated elsewhere. A holder is built only when
 * every child is found; otherwise a NullPointerException names the first id that had no view.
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

import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.R;

public final class DialogHasEighteenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under btn_no; button1 below holds the one under btn_yes.
   */
  @NonNull
  public final LormelorButton button;

  @NonNull
  public final LormelorButton button1;

  @NonNull
  public final LinearLayout layout;

  /**
   * Stores the arguments unchanged; bind is the only caller and passes only views it has checked
   * for null.
   */
  private DialogHasEighteenBinding(@NonNull ConstraintLayout rootView, @NonNull LormelorButton button,
      @NonNull LormelorButton button1, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.layout = layout;
  }

  @NonNull
  public static DialogHasEighteenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHasEighteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so a given parent only supplies layout
    // params here; attaching happens by hand below, so the root reaches bind the same way in both
    // cases.
    View root = inflater.inflate(R.layout.dialog_has_eighteen, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHasEighteenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is assigned before every break, so after the block it holds the id whose lookup returned
    // null.
    missingId: {
      id = R.id.btn_no;
      // The cast throws ClassCastException if a view with this id exists but is not a LormelorButton.
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      LormelorButton button1 = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogHasEighteenBinding((ConstraintLayout) rootView, button, button1, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
