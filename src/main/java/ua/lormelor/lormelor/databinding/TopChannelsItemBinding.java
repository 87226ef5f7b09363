/*
 * Inflates or wraps the top_channels_item layout and exposes one ImageView inside a FrameLayout
 * root. bind throws a NullPointerException naming the ID if that image view is absent.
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

public final class TopChannelsItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelImage;

  private TopChannelsItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView channelImage) {
    this.rootView = rootView;
    this.channelImage = channelImage;
  }

  @NonNull
  public static TopChannelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopChannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root; attaching happens after and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.top_channels_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopChannelsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The channelImage field is read from the view with ID logo_image, so the layout's image
      // must carry that ID.
      id = R.id.logo_image;
      ImageView channelImage = (ImageView) rootView.findViewById(id);
      if (channelImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new TopChannelsItemBinding((FrameLayout) rootView, channelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
