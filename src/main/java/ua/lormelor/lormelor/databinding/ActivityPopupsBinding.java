/*
 * Wraps an inflated activity_popups layout in a holder for a ViewPager2, its dot indicator and a
 * close image. inflate passes the new root to bind, which finds the three views in order and
 * throws, naming the first absent id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.WidgetBannersDots;

public final class ActivityPopupsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetBannersDots dots;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The close field is filled from the view found under the id imageView, and dots from
   * banners_dots. The parameter names follow those ids rather than the fields.
   */
  private ActivityPopupsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull WidgetBannersDots bannersDots,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.dots = bannersDots;
    this.close = imageView;
    this.pager = pager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind always gets the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_popups, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupsBinding bind(@NonNull View rootView) {
    int id;
    // After any failed lookup, control jumps to the throw with id naming that view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.banners_dots;
      WidgetBannersDots bannersDots = ViewBindings.findChildViewById(rootView, id);
      if (bannersDots == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException here.
      return new ActivityPopupsBinding((FrameLayout) rootView, imageView, bannersDots, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
