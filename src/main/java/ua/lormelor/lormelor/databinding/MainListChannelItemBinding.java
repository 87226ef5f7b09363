/*
 * Inflates the main_list_channel_item layout, or wraps one already inflated, and holds typed
 * references to its seven required child views so callers do not repeat lookups. Both inflate
 * overloads end in bind, which looks each view up by ID once. If any view is absent, bind throws a
 * NullPointerException naming that ID instead of returning a partly filled object. All references
 * are final and set in the private constructor, so one binding refers only to the views under one
 * root.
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

import com.mikepenz.iconics.view.IconicsImageView;

import ua.lormelor.lormelor.R;

public final class MainListChannelItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconicsImageView logoIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final IconicsImageView favoriteIcon;

  @NonNull
  public final LinearLayout itemContainer;

  private MainListChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView logoIcon, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull IconicsImageView favoriteIcon, @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.favoriteIcon = favoriteIcon;
    this.itemContainer = itemContainer;
  }

  @NonNull
  public static MainListChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, LayoutInflater would
    // return the parent instead, and bind would search the wrong view. A given parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.main_list_channel_item, parent, false);
    // When attachToParent is true, the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the first null result breaks out with id
    // naming exactly the missing view, and later views are not looked up.
    missingId: {
      id = R.id.logo_icon;
      IconicsImageView logoIcon = (IconicsImageView) rootView.findViewById(id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      // The titleText field is filled from the view with ID channel_title_text, not title_text.
      id = R.id.channel_title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      IconicsImageView favoriteIcon = (IconicsImageView) rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = (LinearLayout) rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; this cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new MainListChannelItemBinding((ConstraintLayout) rootView, logoIcon, logoImage,
          titleText, subtitleText, timeText, favoriteIcon, itemContainer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
