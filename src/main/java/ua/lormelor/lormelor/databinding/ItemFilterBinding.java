package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemFilterBinding {
  /**
   * Root is a FrameLayout with an icon, a title and a count.
   */
  private final FrameLayout root;

  public final ImageView icon;

  public final TextView title;

  public final TextView count;

  private ItemFilterBinding(FrameLayout root, ImageView icon, TextView title, TextView count) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.count = count;
  }

  /**
   * Inflate a new instance of {@code ItemFilterBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemFilterBinding}
   */
  public static ItemFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemFilterBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemFilterBinding}
   */
  public static ItemFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is returned. attachToParent true needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemFilterBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemFilterBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemFilterBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Lookups go icon, title, count. The first null breaks out with id still set to that view.
    missingId: {
      id = R.id.check;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView count = (TextView) ViewBindings.findChildViewById(root, id);
      if (count == null) {
        break missingId;
      }

      // The root cast happens last, so missing-view errors take priority over a wrong root type.
      return new ItemFilterBinding((FrameLayout) root, icon, title, count);
    }
    // Reached only when a child lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
