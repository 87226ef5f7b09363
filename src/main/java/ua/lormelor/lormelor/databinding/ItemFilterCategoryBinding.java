package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ua.lormelor.lormelor.R;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemFilterCategoryBinding {
  /**
   * Single-view layout in which root and text are the same TextView.
   */
  private final TextView root;

  public final TextView text;

  private ItemFilterCategoryBinding(TextView root, TextView text) {
    this.root = root;
    this.text = text;
  }

  /**
   * Inflate a new instance of {@code ItemFilterCategoryBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemFilterCategoryBinding}
   */
  public static ItemFilterCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemFilterCategoryBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemFilterCategoryBinding}
   */
  public static ItemFilterCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Added to the parent manually after inflation when attachToParent is true. A null parent then
    // fails on addView.
    final View root = inflater.inflate(R.layout.item_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemFilterCategoryBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemFilterCategoryBinding}
   * @throws NullPointerException if {@code root} is null
   */
  public static ItemFilterCategoryBinding bind(View root) {
    // The only explicit check, because no child views are looked up.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) root;

    // Passes the one view twice, as both root and text.
    return new ItemFilterCategoryBinding((TextView) root, textView);
  }
}
