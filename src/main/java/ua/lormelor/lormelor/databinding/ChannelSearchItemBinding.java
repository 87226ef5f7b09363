/*
 * Creates the channel_search_item view tree and exposes its LinearLayout root, two image views and
 * a title text as typed final fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up three children by ID, casts the root, and builds the binding through the
 * private constructor. A missing ID ends in a NullPointerException naming it.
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

import com.mikepenz.iconics.view.IconicsImageView;

import ua.lormelor.lormelor.R;

public final class ChannelSearchItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Must be an IconicsImageView from the iconics_image ID; a plain ImageView there fails the
   * implicit cast in bind.
   */
  @NonNull
  public final IconicsImageView iconicsImage;

  /**
   * The layout root itself, the same object as rootView, not a child found by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  private ChannelSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull IconicsImageView iconicsImage, @NonNull LinearLayout container,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconicsImage = iconicsImage;
    this.container = container;
    this.titleText = titleText;
  }

  @NonNull
  public static ChannelSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the item root that bind casts to
    // LinearLayout. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.channel_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each break skips the return with id holding the ID that was not found.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconics_image;
      IconicsImageView iconicsImage = rootView.findViewById(id);
      if (iconicsImage == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-LinearLayout root throws ClassCastException
      // after both image lookups succeed and before title_text is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ChannelSearchItemBinding((LinearLayout) rootView, iconImage, iconicsImage,
          container, titleText);
    }
    // If only title_text is missing, id equals R.id.title_text here, and the message ends with
    // ":id/title_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
