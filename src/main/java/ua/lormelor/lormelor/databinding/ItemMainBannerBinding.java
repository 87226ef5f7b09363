package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemMainBannerBinding {
  /**
   * Root ConstraintLayout with one required image child.
   */
  private final ConstraintLayout root;

  public final ImageView image;

  private ItemMainBannerBinding(ConstraintLayout root, ImageView image) {
    this.root = root;
    this.image = image;
  }

  /**
   * Inflate a new instance of {@code ItemMainBannerBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemMainBannerBinding}
   */
  public static ItemMainBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemMainBannerBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemMainBannerBinding}
   */
  public static ItemMainBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached after inflation only on request. A null parent is valid only when the
    // flag is false.
    final View root = inflater.inflate(2131558574, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemMainBannerBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemMainBannerBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemMainBannerBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // The id is taken from a library R class that shares the app's resource id values.
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemMainBannerBinding((ConstraintLayout) root, image);
    }
    // Names the missing image's resource in the thrown exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
