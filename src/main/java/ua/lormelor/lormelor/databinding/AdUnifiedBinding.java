/*
 * Creates the ad_unified view tree, whose root is a NativeAdView, and exposes its headline, body,
 * price, store and icon views plus a container layout as typed fields. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up six children by ID, casts the root
 * to NativeAdView, and calls the private constructor. A missing ID stops binding with a
 * NullPointerException naming that ID.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import ua.lormelor.lormelor.R;

public final class AdUnifiedBinding {
  /**
   * Same object as adView; both come from casting the root given to bind.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final AppCompatTextView bodyView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final AppCompatTextView storeView;

  @NonNull
  public final ImageView iconView;

  /**
   * This is the root itself rather than a child looked up by ID, so it cannot be reported as a
   * missing view.
   */
  @NonNull
  public final NativeAdView adView;

  /**
   * Filled from the container ID, which is looked up after the root cast.
   */
  @NonNull
  public final RelativeLayout container;

  private AdUnifiedBinding(@NonNull NativeAdView rootView, @NonNull TextView headlineView,
      @NonNull AppCompatTextView bodyView, @NonNull TextView priceView,
      @NonNull AppCompatTextView storeView, @NonNull ImageView iconView,
      @NonNull NativeAdView adView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.headlineView = headlineView;
    this.bodyView = bodyView;
    this.priceView = priceView;
    this.storeView = storeView;
    this.iconView = iconView;
    this.adView = adView;
    this.container = container;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the NativeAdView root instead of parent, which bind
    // then casts. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Lookups run in this order, and each break leaves id on the first one that returned null.
    // bodyView and storeView must be AppCompatTextView instances, or their implicit casts throw
    // ClassCastException.
    missingId: {
      id = R.id.ad_headline;
      TextView headlineView = rootView.findViewById(id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.ad_body;
      AppCompatTextView bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.ad_store;
      AppCompatTextView storeView = rootView.findViewById(id);
      if (storeView == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a root that is not a NativeAdView throws
      // ClassCastException only once those five are found, and before container is checked.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new AdUnifiedBinding((NativeAdView) rootView, headlineView, bodyView, priceView,
          storeView, iconView, adView, container);
    }
    // For example, a missing ad_price gives id equal to R.id.ad_price here, and the message ends
    // with ":id/ad_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
