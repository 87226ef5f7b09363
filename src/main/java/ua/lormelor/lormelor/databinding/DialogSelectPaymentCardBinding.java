/*
 * Confirms that a payment-card selection dialog view holds its three required children (an
 * add-card button, a card list and a title) and wraps it in a binding. Either inflate overload
 * builds the view from the dialog_select_payment_card layout, optionally adds it to a parent, then
 * passes it to bind, which looks the children up one by one.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ua.lormelor.lormelor.R;

public final class DialogSelectPaymentCardBinding {
  /**
   * None of the arguments is stored, so the instance keeps no reference to the views bind found.
   */
  private DialogSelectPaymentCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addCardButton, @NonNull RecyclerView paymentCardList,
      @NonNull TextView title) {
  }

  @NonNull
  public static DialogSelectPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so when a lookup returns null and control falls out of
    // this block, id still names the view that was missing.
    missingId: {
      id = R.id.add_card_button;
      MaterialButton addCardButton = rootView.findViewById(R.id.add_card_button);
      if (addCardButton != null) {
        id = R.id.payment_card_list;
        RecyclerView paymentCardList = rootView.findViewById(R.id.payment_card_list);
        if (paymentCardList != null) {
          id = R.id.title;
          TextView title = rootView.findViewById(R.id.title);
          if (title != null) {
            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new DialogSelectPaymentCardBinding((FrameLayout) rootView, addCardButton,
                paymentCardList, title);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSelectPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
