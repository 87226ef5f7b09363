/*
 * Binds a price row made of six required text views under a ConstraintLayout root, all found
 * through named id constants. bind looks them up in a fixed order and throws a
 * NullPointerException naming the first absent one. The inflate overloads only create the view
 * tree and delegate to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

/**
 * The only way to get an instance is bind, because the constructor is private.
 */
public final class ItemPlanPriceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView price;

  /**
   * Arguments arrive in the order bind looks them up. All six are TextViews, so a reordering
   * mistake would compile without complaint.
   */
  private ItemPlanPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currency,
      @NonNull TextView discount, @NonNull TextView note, @NonNull TextView oldPrice,
      @NonNull TextView period, @NonNull TextView price) {
    this.rootView = rootView;
    this.currency = currency;
    this.discount = discount;
    this.note = note;
    this.oldPrice = oldPrice;
    this.period = period;
    this.price = price;
  }

  @NonNull
  public static ItemPlanPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params. The real
    // attach is the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPriceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // Each field takes the view found under the id assigned just before it, so an id and its
    // variable must move together if steps are reordered.
    missingId: {
      id = R.id.price_currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.price_full_price;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.price_old_price;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.price_period;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price_price;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.price_top;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemPlanPriceBinding((ConstraintLayout) rootView, currency, discount, note,
          oldPrice, period, price);
    }
    // For example, if price_currency and price_full_price resolve but price_old_price does not, id
    // holds price_old_price and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
