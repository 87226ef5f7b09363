package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemEpgChannelBinding {
  /**
   * Keeps the card root together with five required children found by id.
   */
  private final MaterialCardView root;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  private ItemEpgChannelBinding(MaterialCardView root, ImageView firstImage, ImageView secondImage,
      TextView firstText, TextView secondText, TextView thirdText) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Inflate a new instance of {@code ItemEpgChannelBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemEpgChannelBinding}
   */
  public static ItemEpgChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemEpgChannelBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemEpgChannelBinding}
   */
  public static ItemEpgChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method returns the item root. A true attachToParent then
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_epg_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemEpgChannelBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemEpgChannelBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemEpgChannelBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each id is set before its lookup. A break therefore leaves id naming the view that failed.
    missingId: {
      id = R.id.block_icon;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.channel_icon;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView firstText = (TextView) ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.channel_num;
      TextView secondText = (TextView) ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      // Last required child. Reaching the return means all five children were found.
      id = R.id.program_name;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(root, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A wrong root type throws
      // ClassCastException.
      return new ItemEpgChannelBinding((MaterialCardView) root, firstImage, secondImage, firstText,
          secondText, thirdText);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
