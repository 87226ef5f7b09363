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
public final class ItemEpgProgramBinding {
  /**
   * The root is also exposed publicly as container. Both fields hold the same LinearLayout.
   */
  private final LinearLayout root;

  public final LinearLayout container;

  public final TextView title;

  public final ImageView icon;

  public final TextView time;

  private ItemEpgProgramBinding(LinearLayout root, LinearLayout container, TextView title,
      ImageView icon, TextView time) {
    this.root = root;
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.time = time;
  }

  /**
   * Inflate a new instance of {@code ItemEpgProgramBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemEpgProgramBinding}
   */
  public static ItemEpgProgramBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemEpgProgramBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemEpgProgramBinding}
   */
  public static ItemEpgProgramBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards when requested. A null parent with attachToParent
    // true throws on addView.
    final View root = inflater.inflate(2131558567, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemEpgProgramBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemEpgProgramBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemEpgProgramBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // The root is cast before any lookup, so a wrong root type fails before any child is checked.
    missingId: {
      LinearLayout rootLinearLayout = (LinearLayout) root;

      id = 2131362574;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362676;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      // This id comes from a library R class rather than this app's own ids.
      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(root, id);
      if (time == null) {
        break missingId;
      }

      // rootLinearLayout is the root itself, passed a second time as container.
      return new ItemEpgProgramBinding((LinearLayout) root, rootLinearLayout, title, icon, time);
    }
    // Only reached by a break, with id holding the first child that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
