/*
 * Binds the trial dialog layout by finding its buttons, text views, dividers and card inside an
 * inflated view. It fails fast when a required view is absent and keeps a subset of the views in
 * public fields. The inflate overloads create the view from the dialog_trial layout and hand it to
 * bind, and bind can also be called directly on a view inflated elsewhere. getRoot returns the
 * same view that was passed to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import ua.lormelor.lormelor.R;

public final class DialogTrialBinding {
  /**
   * The view bind was called with; unlike the other two bindings here, it is kept as a plain View
   * with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * Only seven of the nineteen arguments are kept: the root, cancel, messageView, the first three
   * dividers and cardView. The rest are checked for presence by bind and then dropped.
   */
  private DialogTrialBinding(@NonNull View rootView, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull TextView button3, @NonNull TextView cancel,
      @Nullable Guideline guideline, @NonNull TextView message, @NonNull TextView messageView,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider, @NonNull MaterialCardView cardView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView cardViewPay, @Nullable TextView pay) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.messageView = messageView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.cardView = cardView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, and each break leaves the labeled block with id still
    // holding the missing view's ID. Lookups run in a fixed order, so if both button2 and text1
    // are absent, the exception names button2.
    int id;
    missingId: {
      id = R.id.button1;
      TextView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      TextView button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Optional view; may be absent from the inflated layout
      Guideline guideline = rootView.findViewById(R.id.guideline);

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = rootView.findViewById(id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.fourth_divider;
      View fourthDivider = rootView.findViewById(id);
      if (fourthDivider == null) {
        break missingId;
      }

      // findViewById is generic, so the assignment casts to MaterialCardView; a view of another
      // class with this ID throws ClassCastException rather than reaching the null check.
      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.card_view_pay;
      TextView cardViewPay = rootView.findViewById(id);
      if (cardViewPay == null) {
        break missingId;
      }

      // Optional view; may be absent from the inflated layout
      TextView pay = rootView.findViewById(R.id.pay);

      // pay and guideline may be null here; every other argument has passed its null check.
      return new DialogTrialBinding(rootView, button1, button2, button3, cancel, guideline, message,
          messageView, firstDivider, secondDivider, thirdDivider, fourthDivider, cardView, text1,
          text2, text3, text4, cardViewPay, pay);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, for
    // example the entry for R.id.cancel when cancel was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params suited to it; passing false defers
    // attaching until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_trial, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
