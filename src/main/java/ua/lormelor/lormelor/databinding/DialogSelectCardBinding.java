/*
 * Binds the dialog_select_card layout: an ImageView, two LormelorButtons, a LinearLayout and a
 * RecyclerView under a ConstraintLayout root. inflate builds the view tree and passes the root to
 * bind. bind looks up the five children by their R.id names in the order button_add, button_close,
 * button_other, linearLayout, recycler_view. Only a tree holding all five yields a binding; the
 * first one absent stops the search and is reported in a NullPointerException.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.R;

public final class DialogSelectCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under button_add, typed as ImageView.
   */
  @NonNull
  public final ImageView image;

  /**
   * Holds button_close; button1 below holds button_other.
   */
  @NonNull
  public final LormelorButton button;

  @NonNull
  public final LormelorButton button1;

  @NonNull
  public final LinearLayout layout;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the arguments unchanged; bind is its only caller.
   */
  private DialogSelectCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LormelorButton button, @NonNull LormelorButton button1, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.button1 = button1;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; with attachToParent true it must be non-null, or
    // the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_add;
      // Throws ClassCastException if the view under button_add is not an ImageView.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.button_close;
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_other;
      LormelorButton button1 = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSelectCardBinding((ConstraintLayout) rootView, image, button, button1,
          layout, recyclerView);
    }
    // For example, in a tree lacking recycler_view the first four lookups succeed, id is
    // R.id.recycler_view, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
