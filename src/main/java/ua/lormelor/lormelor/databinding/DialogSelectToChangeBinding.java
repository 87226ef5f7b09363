/*
 * Binds a dialog layout with a ConstraintLayout root holding two LormelorButtons, an ImageView, a
 * LinearLayout, a RadioGroup and two TextViews. inflate builds the tree from a literal layout id
 * and passes the root to bind. bind looks up the seven children in a fixed order and returns the
 * holder only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.LormelorButton;

public final class DialogSelectToChangeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view under the first literal id; button1 holds the one under the second.
   */
  @NonNull
  public final LormelorButton button;

  @NonNull
  public final LormelorButton button1;

  /**
   * The view under R.id.image.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView message;

  /**
   * Only the reference is kept; which option is checked is read from the RadioGroup itself.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final TextView title;

  /**
   * Stores each argument as given; bind is the only caller and passes only non-null views.
   */
  private DialogSelectToChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton button, @NonNull LormelorButton button1, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView message, @NonNull RadioGroup group,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.image = image;
    this.layout = layout;
    this.message = message;
    this.group = group;
    this.title = title;
  }

  @NonNull
  public static DialogSelectToChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectToChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done below, so a given parent only supplies layout
    // params here.
    View root = inflater.inflate(2131558484, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectToChangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361980;
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361985;
      LormelorButton button1 = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362438;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131362737;
      // Throws ClassCastException if the view under this id is not a RadioGroup.
      RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSelectToChangeBinding((ConstraintLayout) rootView, button, button1, image,
          layout, message, group, title);
    }
    // For example, if image and layout are found but message is not, id is R.id.message here and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
