package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemEpisodeHorBinding {
  /**
   * Root is a LinearLayout holding a card, an image and two text views.
   */
  private final LinearLayout root;

  public final CardView card;

  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  private ItemEpisodeHorBinding(LinearLayout root, CardView card, ImageView image, TextView title,
      TextView subtitle) {
    this.root = root;
    this.card = card;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Inflate a new instance of {@code ItemEpisodeHorBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemEpisodeHorBinding}
   */
  public static ItemEpisodeHorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemEpisodeHorBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemEpisodeHorBinding}
   */
  public static ItemEpisodeHorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when requested. Otherwise the caller or a container
    // attaches it later.
    final View root = inflater.inflate(2131558570, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemEpisodeHorBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemEpisodeHorBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemEpisodeHorBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Stops at the first missing view, so only that one is reported even if several are absent.
    missingId: {
      id = 2131361998;
      CardView card = (CardView) ViewBindings.findChildViewById(root, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // This uses the same id that ItemEpisodeBinding binds as duration, here held as subtitle.
      id = 2131363067;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      // A wrong root type throws ClassCastException here, after every child lookup has succeeded.
      return new ItemEpisodeHorBinding((LinearLayout) root, card, image, title, subtitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
