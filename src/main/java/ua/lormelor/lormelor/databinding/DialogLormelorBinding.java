/*
 * Binds a dialog layout with a ConstraintLayout root holding three TextViews, an ImageView, a
 * LinearLayout, a plain View, a WidgetSupport widget and a title TextView. inflate builds the tree
 * from a literal layout id and passes the root to bind. bind looks up the eight children in a
 * fixed order, mixing literal ids with R constants, and returns the holder only when all are
 * present. getRoot returns the root that was inflated or passed to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetSupport;

public final class DialogLormelorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Filled from the constructor's caption parameter: the TextView that bind finds under its second
   * id.
   */
  @NonNull
  public final TextView buttonTop;

  /**
   * Filled from the icon parameter: the view under R.id.image.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  /**
   * Typed as plain View, so bind makes no cast for it and any view type under that id is accepted.
   */
  @NonNull
  public final View marginView;

  @NonNull
  public final TextView message;

  @NonNull
  public final WidgetSupport support;

  @NonNull
  public final TextView title;

  /**
   * Parameter names differ from the fields they fill: caption goes to buttonTop, icon to image,
   * and divider to marginView.
   */
  private DialogLormelorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull TextView caption, @NonNull ImageView icon, @NonNull LinearLayout layout,
      @NonNull View divider, @NonNull TextView message, @NonNull WidgetSupport support,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.label = label;
    this.buttonTop = caption;
    this.image = icon;
    this.layout = layout;
    this.marginView = divider;
    this.message = message;
    this.support = support;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the view given to bind.
    return rootView;
  }

  @NonNull
  public static DialogLormelorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLormelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; the root is added to it below when
    // attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131558489, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLormelorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If label is absent, the first break leaves id at 2131361979, and that resource's name goes
    // into the exception message.
    missingId: {
      id = 2131361979;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131361991;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362438;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362476;
      // No cast here, so unlike the other lookups this one cannot throw ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131362882;
      // Throws ClassCastException if the view under this id is not a WidgetSupport.
      WidgetSupport support = (WidgetSupport) ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException here unless the top view is a ConstraintLayout.
      return new DialogLormelorBinding((ConstraintLayout) rootView, label, caption, icon, layout,
          divider, message, support, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
