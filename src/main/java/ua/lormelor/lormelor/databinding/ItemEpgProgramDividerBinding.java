package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemEpgProgramDividerBinding {
  /**
   * root and container are the same LinearLayout instance.
   */
  private final LinearLayout root;

  public final LinearLayout container;

  public final TextView label;

  private ItemEpgProgramDividerBinding(LinearLayout root, LinearLayout container, TextView label) {
    this.root = root;
    this.container = container;
    this.label = label;
  }

  /**
   * Inflate a new instance of {@code ItemEpgProgramDividerBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemEpgProgramDividerBinding}
   */
  public static ItemEpgProgramDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemEpgProgramDividerBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemEpgProgramDividerBinding}
   */
  public static ItemEpgProgramDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so the returned binding wraps the item root and not the
    // parent.
    final View root = inflater.inflate(R.layout.item_epg_program_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemEpgProgramDividerBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemEpgProgramDividerBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemEpgProgramDividerBinding bind(View root) {
    int id;
    // With one required child, the label lookup uses its id directly. id is assigned only on the
    // failure path.
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before the label lookup.
      LinearLayout rootLinearLayout = (LinearLayout) root;

      TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.name);
      if (label != null) {
        return new ItemEpgProgramDividerBinding((LinearLayout) root, rootLinearLayout, label);
      }
      // Set just before the error path so the message names the missing label.
      id = R.id.name;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
