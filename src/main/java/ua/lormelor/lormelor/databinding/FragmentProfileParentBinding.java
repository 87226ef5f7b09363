/*
 * Binds the views of the fragment_profile_parent layout to non-null fields: a button, a switch, a
 * text input inside a LormelorTextInputLayout, a toolbar and two text views. Unlike the
 * FrameLayout-rooted bindings here, its root must be a ConstraintLayout. inflate produces the root
 * and passes it to bind. bind resolves eight ids in order and builds the object only when all are
 * found; the first missing id is named in a NullPointerException.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.views.LormelorTextInputLayout;

public final class FragmentProfileParentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton button;

  @NonNull
  public final SwitchMaterial switchControl;

  /**
   * Filled from the view with id parentContentLayout; inputText and inputLayout likewise come from
   * parentInputText and parentInputLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final LormelorTextInputLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Private, so bind is the only way to create an instance, and every field is set from a view
   * that was found; bind passes the arguments in this order.
   */
  private FragmentProfileParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton button, @NonNull SwitchMaterial switchControl,
      @NonNull LinearLayout contentLayout, @NonNull TextInputEditText inputText,
      @NonNull LormelorTextInputLayout inputLayout, @NonNull Toolbar toolbar,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.button = button;
    this.switchControl = switchControl;
    this.contentLayout = contentLayout;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileParentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path can name whichever one failed.
    int id;
    missingId: {
      id = R.id.button;
      LormelorButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.switchControl;
      SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      // This id and the next two carry a parent prefix in the layout that the field names drop.
      id = R.id.parentContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.parentInputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.parentInputLayout;
      // This is typed as LormelorTextInputLayout. If the layout declares a different class under this
      // id, the cast made by findChildViewById fails.
      LormelorTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProfileParentBinding((ConstraintLayout) rootView, button, switchControl,
          contentLayout, inputText, inputLayout, toolbar, titleView, subtitleView);
    }
    // Example: with only the toolbar absent, the first five lookups pass, the sixth breaks with id
    // at R.id.toolbar, and titleView and subtitleView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
