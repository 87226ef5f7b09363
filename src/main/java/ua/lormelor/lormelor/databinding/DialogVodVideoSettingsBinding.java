/*
 * Binds the dialog_vod_video_settings layout under a FrameLayout root. inflate builds the tree and
 * passes the root to bind. bind looks up close, overlay, panel, settings_list and settings_title
 * in that order and uses the root itself as the container field. The holder is built only when all
 * five lookups succeed; otherwise a NullPointerException names the first missing id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class DialogVodVideoSettingsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The same object as rootView: bind fills it with the root itself, not with a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View overlay;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  /**
   * Stores the arguments unchanged; bind is its only caller and passes the root as both rootView
   * and container.
   */
  private DialogVodVideoSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout container, @NonNull View overlay, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.overlay = overlay;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.label = label;
  }

  @NonNull
  public static DialogVodVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVodVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; with attachToParent true the addView below needs
    // it non-null.
    View root = inflater.inflate(R.layout.dialog_vod_video_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVodVideoSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup, so this step never breaks for a missing id; a root that is not a FrameLayout
      // throws ClassCastException here, before the remaining lookups. id still holds R.id.close,
      // but the next step overwrites it before any further break.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.panel;
      // Throws ClassCastException if the view under panel is not a LinearLayout.
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.settings_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; it is the same object already stored in
      // container.
      return new DialogVodVideoSettingsBinding((FrameLayout) rootView, image, container, overlay,
          layout, recyclerView, label);
    }
    // For example, if settings_list is absent, id is R.id.settings_list here and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
