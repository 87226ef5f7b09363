/*
 * Binds a dialog layout with a FrameLayout root holding three MaterialButtons, three TextViews and
 * an ImageView. inflate builds the tree from a literal layout id and passes the root to bind. bind
 * collects the seven children in order: button, caption, icon, button1, subtitle, button2, footer.
 * A holder exists only if all seven are found; the first absent one stops the search and is named
 * in a NullPointerException.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for this layout, built on MaterialButton rather than LormelorButton. It has no getRoot().
 */
public final class DialogLormelorOldBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first; button1 and button2 come later in the same lookup order.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final TextView footer;

  /**
   * Stores the arguments unchanged; bind is its only caller, so every field is non-null once
   * built.
   */
  private DialogLormelorOldBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView caption, @NonNull ImageView icon, @NonNull MaterialButton button1,
      @NonNull TextView subtitle, @NonNull MaterialButton button2, @NonNull TextView footer) {
    this.rootView = rootView;
    this.button = button;
    this.caption = caption;
    this.icon = icon;
    this.button1 = button1;
    this.subtitle = subtitle;
    this.button2 = button2;
    this.footer = footer;
  }

  @NonNull
  public static DialogLormelorOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLormelorOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true; the addView below
    // attaches the root instead, and a null parent there throws NullPointerException.
    View root = inflater.inflate(2131558490, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLormelorOldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361899;
      // Throws ClassCastException if the view under this id is not a MaterialButton; the same
      // holds for button1 and button2.
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361901;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362698;
      MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131362699;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362803;
      MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131362804;
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a FrameLayout.
      return new DialogLormelorOldBinding((FrameLayout) rootView, button, caption, icon, button1,
          subtitle, button2, footer);
    }
    // Reached only through a break, with id holding the lookup that returned null; for example, if
    // caption is absent, id is 2131361901 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
