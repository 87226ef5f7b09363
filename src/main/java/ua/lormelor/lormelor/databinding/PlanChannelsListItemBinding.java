/*
 * Inflates or wraps the plan_channels_list_item layout and exposes one ImageView inside a
 * FrameLayout root. bind returns the binding only when that image view is found; otherwise it
 * throws a NullPointerException naming its ID.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.lormelor.lormelor.R;

public final class PlanChannelsListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelImage;

  private PlanChannelsListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView channelImage) {
    this.rootView = rootView;
    this.channelImage = channelImage;
  }

  @NonNull
  public static PlanChannelsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanChannelsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the item root; an attach request then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.plan_channels_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanChannelsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The channelImage field is filled from the view with ID logo_image, so the layout must use
      // that ID for its image.
      id = R.id.logo_image;
      ImageView channelImage = (ImageView) rootView.findViewById(id);
      if (channelImage == null) {
        break missingId;
      }

      return new PlanChannelsListItemBinding((FrameLayout) rootView, channelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
