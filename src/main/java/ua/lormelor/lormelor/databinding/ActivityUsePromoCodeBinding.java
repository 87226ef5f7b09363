/*
 * Wraps an inflated activity_use_promo_code layout in a holder for a toolbar, a description text,
 * the promo code input with its layouts, and an apply button. inflate hands the new root to bind,
 * which looks up each required id in order and throws, naming the first one absent. contentLayout
 * is the root view itself rather than a looked-up child.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.views.LormelorTextInputLayout;

public final class ActivityUsePromoCodeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton applyButton;

  /**
   * Same object as the private root, so changes made through it apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextInputEditText promoCodeInput;

  @NonNull
  public final LormelorTextInputLayout promoCodeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow bind's lookup order, and rootView and contentLayout receive the same object.
   */
  private ActivityUsePromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton applyButton, @NonNull LinearLayout inputLayout,
      @NonNull TextInputEditText promoCodeInput, @NonNull LormelorTextInputLayout promoCodeLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.inputLayout = inputLayout;
    this.promoCodeInput = promoCodeInput;
    this.promoCodeLayout = promoCodeLayout;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityUsePromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsePromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_use_promo_code, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsePromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw, with id still set to the missing view's id.
    missingId: {
      id = R.id.applyButton;
      LormelorButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeInput;
      TextInputEditText promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      LormelorTextInputLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never cause a missing-id failure. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException, and it runs only
      // after the first four lookups have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as contentLayout.
      return new ActivityUsePromoCodeBinding((ConstraintLayout) rootView, applyButton, inputLayout,
          promoCodeInput, promoCodeLayout, contentLayout, descriptionText, toolbar);
    }
    // For example, if promoCodeInput is found but promoCodeLayout is not, id equals
    // R.id.promoCodeLayout and the message ends in id/promoCodeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
