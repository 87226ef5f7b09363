package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetPagerForBanners;
import ua.lormelor.lormelor.R;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemHomeHeadBinding {
  /**
   * Wraps the frame root and its single banner pager child.
   */
  private final FrameLayout root;

  public final WidgetPagerForBanners banners;

  private ItemHomeHeadBinding(FrameLayout root, WidgetPagerForBanners banners) {
    this.root = root;
    this.banners = banners;
  }

  /**
   * Inflate a new instance of {@code ItemHomeHeadBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemHomeHeadBinding}
   */
  public static ItemHomeHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemHomeHeadBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemHomeHeadBinding}
   */
  public static ItemHomeHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned binding always wraps the item root.
    final View root = inflater.inflate(R.layout.item_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemHomeHeadBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemHomeHeadBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemHomeHeadBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // There is one required child, and a missing pager is reported by its resource name.
    missingId: {
      id = R.id.banners;
      // The view with this id must be a WidgetPagerForBanners, or the cast throws.
      WidgetPagerForBanners banners = (WidgetPagerForBanners) ViewBindings.findChildViewById(root, id);
      if (banners == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This is checked only after the pager is found.
      return new ItemHomeHeadBinding((FrameLayout) root, banners);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
