package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

/**
 * A view binding class for the layout of this item.
 *
 * To get an instance of this class, call one of the inflate() methods
 * instead of the constructor, eg. {@code inflate(getLayoutInflater())}.
 */
public final class ItemPaymentCardBinding {
  /**
   * ConstraintLayout root with five required children: title, logo, icon, subtitle and amount.
   */
  private final ConstraintLayout root;

  public final TextView title;

  public final ImageView logo;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView amount;

  private ItemPaymentCardBinding(ConstraintLayout root, TextView title, ImageView logo,
      ImageView icon, TextView subtitle, TextView amount) {
    this.root = root;
    this.title = title;
    this.logo = logo;
    this.icon = icon;
    this.subtitle = subtitle;
    this.amount = amount;
  }

  /**
   * Inflate a new instance of {@code ItemPaymentCardBinding} from its XML layout.
   *
   * This version of the method will skip auto-attaching the newly created XML
   * hierarchy to its parent.
   *
   * @param inflater used to parse the XML
   * @return the new instance of {@code ItemPaymentCardBinding}
   */
  public static ItemPaymentCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@code ItemPaymentCardBinding} from its XML layout.
   *
   * @param inflater used to parse the XML
   * @param parent the parent ViewGroup to auto-attach the XML hierarchy to
   * @param attachToParent true to attach the newly created hierarchy to {@code parent}
   * @return the new instance of {@code ItemPaymentCardBinding}
   */
  public static ItemPaymentCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation so the root is returned, and it needs a non-null parent
    // when requested.
    final View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already-inflated {@code ItemPaymentCardBinding} layout.
   *
   * @param root full inflated instance of the layout
   * @return the new bound instance of {@code ItemPaymentCardBinding}
   * @throws NullPointerException if a required child view is missing
   */
  public static ItemPaymentCardBinding bind(View root) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Five lookups in fixed order. Only the first missing one is reported.
    missingId: {
      id = R.id.card_alias;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(root, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.delete_card;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.expired;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.mask;
      TextView amount = (TextView) ViewBindings.findChildViewById(root, id);
      if (amount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new ItemPaymentCardBinding((ConstraintLayout) root, title, logo, icon, subtitle,
          amount);
    }
    // Reached only by a break, with id set to the view that was absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
