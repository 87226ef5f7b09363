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
public final class ItemDoYouLikeBinding {
  /**
   * Holds the layout's root card. The constructor is private, so instances come only from
   * inflate() or bind().
   */
  private final CardView root;

  public final ImageView firstImage;

  public final LinearLayout firstContainer;

  public final ImageView secondImage;

  public final LinearLayout secondContainer;

  public final TextView text;

  private ItemDoYouLikeBinding(CardView root, ImageView firstImage, LinearLayout firstContainer,
      ImageView secondImage, LinearLayout secondContainer, TextView text) {
    this.root = root;
    this.firstImage = firstImage;
    this.firstContainer = firstContainer;
    this.secondImage = secondImage;
    this.secondContainer = secondContainer;
    this.text = text;
  }

  /**
   * Inflate a new instance of {@code ItemDoYouLikeBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemDoYouLikeBinding}
   */
  public static ItemDoYouLikeBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemDoYouLikeBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemDoYouLikeBinding}
   */
  public static ItemDoYouLikeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the root is returned rather than
    // the parent. It is then added by hand below. Layout params still come from parent when parent
    // is not null.
    final View root = inflater.inflate(2131558563, parent, false);
    // A true flag with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemDoYouLikeBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemDoYouLikeBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemDoYouLikeBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Lookups run in this order and stop at the first null, so the error names only the earliest
    // missing view.
    missingId: {
      id = 2131362052;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362150;
      LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (firstContainer == null) {
        break missingId;
      }

      // This id constant comes from a library's R class. It resolves to the same shared id value
      // the layout uses.
      id = R.id.image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362432;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = butterknife.R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CardView. This happens only
      // after all children were found.
      return new ItemDoYouLikeBinding((CardView) root, firstImage, firstContainer, secondImage,
          secondContainer, text);
    }
    // Reaches here only through a break, and id then holds the view that was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
