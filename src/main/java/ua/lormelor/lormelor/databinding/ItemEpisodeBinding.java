package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.ProgressIconView;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemEpisodeBinding {
  /**
   * Keeps the frame root with seven required children. progress is the app's own ProgressIconView.
   */
  private final FrameLayout root;

  public final CardView card;

  public final TextView badge;

  public final ImageView image;

  public final ImageView icon;

  public final ProgressIconView progress;

  public final TextView title;

  public final TextView duration;

  private ItemEpisodeBinding(FrameLayout root, CardView card, TextView badge, ImageView image,
      ImageView icon, ProgressIconView progress, TextView title, TextView duration) {
    this.root = root;
    this.card = card;
    this.badge = badge;
    this.image = image;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
    this.duration = duration;
  }

  /**
   * Inflate a new instance of {@code ItemEpisodeBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemEpisodeBinding}
   */
  public static ItemEpisodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemEpisodeBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemEpisodeBinding}
   */
  public static ItemEpisodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards. A null parent is allowed only when
    // attachToParent is false.
    final View root = inflater.inflate(2131558569, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemEpisodeBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemEpisodeBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemEpisodeBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Seven lookups run in this fixed order. The first null ends the block and reports that id.
    missingId: {
      id = 2131361998;
      CardView card = (CardView) ViewBindings.findChildViewById(root, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362183;
      TextView badge = (TextView) ViewBindings.findChildViewById(root, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131362354;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // The id comes from a library R class. This lookup also reads the same layout id space.
      id = R.id.image;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362727;
      // The cast requires the view with this id to be a ProgressIconView, or it throws
      // ClassCastException.
      ProgressIconView progress = (ProgressIconView) ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363067;
      TextView duration = (TextView) ViewBindings.findChildViewById(root, id);
      if (duration == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found.
      return new ItemEpisodeBinding((FrameLayout) root, card, badge, image, icon, progress, title,
          duration);
    }
    // id still holds the failed lookup's value when this is reached.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
