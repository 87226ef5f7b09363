package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemNavigationBinding {
  /**
   * Root LinearLayout with an icon and a title, both required.
   */
  private final LinearLayout root;

  public final ImageView icon;

  public final TextView title;

  private ItemNavigationBinding(LinearLayout root, ImageView icon, TextView title) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Inflate a new instance of {@code ItemNavigationBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemNavigationBinding}
   */
  public static ItemNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemNavigationBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemNavigationBinding}
   */
  public static ItemNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added explicitly, so the item root is what bind receives.
    final View root = inflater.inflate(2131558575, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemNavigationBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemNavigationBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemNavigationBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Both ids come from a library R class. The icon is checked before the title.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both children exist. The root cast can still throw for a wrong root
      // type.
      return new ItemNavigationBinding((LinearLayout) root, icon, title);
    }
    // id names whichever of icon or title was not found first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
