/*
 * Binds a small dialog layout: one LormelorButton, a LinearLayout and a title TextView under a
 * ConstraintLayout root. inflate builds the tree from a literal layout id and passes the root to
 * bind. bind finds the three children in that order and returns the holder only when all exist;
 * otherwise a NullPointerException names the missing id.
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

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.LormelorButton;

public final class DialogSortFavBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton button;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  /**
   * Stores the arguments unchanged; bind is its only caller and has null-checked each view.
   */
  private DialogSortFavBinding(@NonNull ConstraintLayout rootView, @NonNull LormelorButton button,
      @NonNull LinearLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.title = title;
  }

  @NonNull
  public static DialogSortFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; with attachToParent true the addView below needs
    // it non-null.
    View root = inflater.inflate(2131558485, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortFavBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361982;
      // Throws ClassCastException if the view under this id is not a LormelorButton.
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362439;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Uses the title id from the R class imported here.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSortFavBinding((ConstraintLayout) rootView, button, layout, title);
    }
    // For example, if the button is present but the LinearLayout is not, id is 2131362439 and that
    // resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
