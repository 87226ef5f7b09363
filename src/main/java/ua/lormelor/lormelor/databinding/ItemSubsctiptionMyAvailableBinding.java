/*
 * Checks that a subscription list item view has its currency, price, time and title text views and
 * wraps it in a binding. inflate builds the view from the item_subsctiption_my_available layout
 * and passes it to bind, which looks up each view in that order and throws NullPointerException
 * naming the first one missing.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.lormelor.R;

public final class ItemSubsctiptionMyAvailableBinding {
  /**
   * The arguments are not stored, so the returned binding holds no view references.
   */
  private ItemSubsctiptionMyAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currency, @NonNull TextView price, @NonNull TextView time,
      @NonNull TextView title) {
  }

  @NonNull
  public static ItemSubsctiptionMyAvailableBinding bind(@NonNull View rootView) {
    // If both price and title are absent, the break after the price lookup fires first and the
    // message names price.
    int id;
    missingId: {
      id = R.id.currency;
      TextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSubsctiptionMyAvailableBinding((ConstraintLayout) rootView, currency, price,
          time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSubsctiptionMyAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsctiptionMyAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subsctiption_my_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
