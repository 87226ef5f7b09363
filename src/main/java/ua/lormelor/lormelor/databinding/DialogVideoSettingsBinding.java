/*
 * Binds the dialog_video_settings layout: a plain View, an ImageView, a FrameLayout and a
 * RecyclerView under a FrameLayout root. inflate builds the tree and passes the root to bind. bind
 * looks up background, close, drawer and list in that order and builds the holder only when all
 * four are found. Otherwise it throws a NullPointerException naming the first missing one. getRoot
 * returns the root given to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class DialogVideoSettingsBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view under R.id.background, typed as plain View, so bind makes no cast for it.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView image;

  /**
   * Holds the FrameLayout under R.id.drawer, found by lookup below the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the arguments unchanged; bind is its only caller.
   */
  private DialogVideoSettingsBinding(@NonNull FrameLayout rootView, @NonNull View overlay,
      @NonNull ImageView image, @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.image = image;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on every call.
    return rootView;
  }

  @NonNull
  public static DialogVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_video_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.background;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.drawer;
      // Throws ClassCastException if the view under drawer is not a FrameLayout.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogVideoSettingsBinding((FrameLayout) rootView, overlay, image, container,
          recyclerView);
    }
    // For example, if background and close are found but drawer is not, id is R.id.drawer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
