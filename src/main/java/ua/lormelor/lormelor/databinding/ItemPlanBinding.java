/*
 * Gives typed access to a plan card: thirteen required children under a ConstraintLayout root,
 * including a LormelorButton, a Guideline, two image views and nine text views. inflate builds the
 * view tree and delegates to bind. bind checks the children one after another and creates the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id, so the order of the checks decides which id is reported when several are
 * absent.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import butterknife.R;

import ua.lormelor.lormelor.views.LormelorButton;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemPlanBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton buyButton;

  @NonNull
  public final TextView channels;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView features;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView badge;

  /**
   * Parameters follow the lookup order in bind, not the order the fields are declared. Most
   * parameters share the TextView type, so swapping two of them still compiles and silently wires
   * the wrong views.
   */
  private ItemPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView price,
      @NonNull TextView oldPrice, @NonNull LormelorButton buyButton, @NonNull TextView duration,
      @NonNull TextView channels, @NonNull TextView discount, @NonNull Guideline guideline,
      @NonNull TextView features, @NonNull TextView description, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull TextView badge, @NonNull TextView title) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.channels = channels;
    this.description = description;
    this.discount = discount;
    this.duration = duration;
    this.features = features;
    this.guideline = guideline;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.oldPrice = oldPrice;
    this.price = price;
    this.title = title;
    this.badge = badge;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The view joins the
    // parent through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(2131558580, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // Each step stores id before its lookup so that a break carries the failing id out of the
    // block to the error code below.
    missingId: {
      id = 2131361912;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = 2131361913;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = 2131361975;
      // The generic lookup is cast to the declared type on assignment. A child with this id but a
      // different class therefore throws ClassCastException here instead of reaching the null
      // check.
      LormelorButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = 2131362279;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = 2131362281;
      TextView channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = 2131362299;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = 2131362326;
      // The Guideline is required like the visible views, so a layout without it cannot be bound.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362331;
      TextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = 2131362333;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131362372;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = 2131362375;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = 2131362477;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Any other root type throws ClassCastException
      // here, after all thirteen lookups have passed.
      return new ItemPlanBinding((ConstraintLayout) rootView, price, oldPrice, buyButton, duration,
          channels, discount, guideline, features, description, iconFirst, iconSecond, badge,
          title);
    }
    // Reached only through a break. For example, if price and oldPrice resolve but buyButton does
    // not, id still holds the third id checked and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
