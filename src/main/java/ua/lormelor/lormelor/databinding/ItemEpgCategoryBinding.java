package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ItemEpgCategoryBinding {
  /**
   * A private constructor plus final fields make each binding fixed to one inflated hierarchy.
   */
  private final MaterialCardView root;

  public final TextView firstText;

  public final TextView secondText;

  private ItemEpgCategoryBinding(MaterialCardView root, TextView firstText, TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Inflate a new instance of {@code ItemEpgCategoryBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemEpgCategoryBinding}
   */
  public static ItemEpgCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemEpgCategoryBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemEpgCategoryBinding}
   */
  public static ItemEpgCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added manually only when asked, so inflate never returns the parent instead of
    // the root.
    final View root = inflater.inflate(R.layout.item_epg_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemEpgCategoryBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemEpgCategoryBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemEpgCategoryBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Stops at the first missing text view. A later one is not checked once an earlier one is
    // absent.
    missingId: {
      id = R.id.cat_name;
      TextView firstText = (TextView) ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.channels_count;
      TextView secondText = (TextView) ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView causes ClassCastException here, not the missing-view
      // error.
      return new ItemEpgCategoryBinding((MaterialCardView) root, firstText, secondText);
    }
    // id always equals the lookup that returned null, so the message names that view's resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
