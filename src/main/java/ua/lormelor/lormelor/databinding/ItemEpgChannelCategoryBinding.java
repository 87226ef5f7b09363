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
public final class ItemEpgChannelCategoryBinding {
  /**
   * The layout is a single TextView, so root and text refer to the same object.
   */
  private final TextView root;

  public final TextView text;

  private ItemEpgChannelCategoryBinding(TextView root, TextView text) {
    this.root = root;
    this.text = text;
  }

  /**
   * Inflate a new instance of {@code ItemEpgChannelCategoryBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemEpgChannelCategoryBinding}
   */
  public static ItemEpgChannelCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemEpgChannelCategoryBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemEpgChannelCategoryBinding}
   */
  public static ItemEpgChannelCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. Attaching is done explicitly afterwards so the root itself is
    // returned.
    final View root = inflater.inflate(R.layout.item_epg_channel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemEpgChannelCategoryBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemEpgChannelCategoryBinding}
   * @throws NullPointerException if {@code root} is null
   */
  public static ItemEpgChannelCategoryBinding bind(View root) {
    // There are no child lookups, so a null root is the only case reported. A non-TextView root
    // throws ClassCastException instead.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) root;

    // The same view is passed as both root and text.
    return new ItemEpgChannelCategoryBinding((TextView) root, textView);
  }
}
