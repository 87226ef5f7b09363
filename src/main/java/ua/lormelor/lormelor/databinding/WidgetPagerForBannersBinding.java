/*
 * Binds the views of the widget_pager_for_banners layout to typed fields, so callers can reach the
 * banner pager, its dot indicator, the images, the texts and the loading shimmer without repeated
 * id lookups. inflate adds the layout's views straight into a caller-supplied parent and then
 * passes that parent to bind, so the parent becomes the binding's root. bind looks up thirteen
 * views by id in a fixed order and creates the instance only when all of them are found. Otherwise
 * it throws, naming the first missing id. All fields are final and set once by the private
 * constructor, so a binding keeps pointing at the tree it was built from.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hrskrs.instadotlib.InstaDotView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;

public final class WidgetPagerForBannersBinding {
  /**
   * bannerPager is the ViewPager2 found under the id content_pager, not under an id matching its
   * own name.
   */
  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * Holds the view passed to bind; when the binding comes from inflate, this is the caller's
   * parent and not a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final InstaDotView pageIndicator;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what lets each field
   * be non-null. The argument order differs from the field order, so match arguments by name when
   * adding a view.
   */
  private WidgetPagerForBannersBinding(@NonNull View rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull InstaDotView pageIndicator, @NonNull ImageView fourthImage,
      @NonNull TextView titleText, @NonNull ViewPager2 bannerPager,
      @NonNull TextView subtitleText, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull ImageView badgeImage,
      @NonNull TextView badgeText, @NonNull ShimmerFrameLayout loadingShimmer) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.pageIndicator = pageIndicator;
    this.fourthImage = fourthImage;
    this.titleText = titleText;
    this.bannerPager = bannerPager;
    this.subtitleText = subtitleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.loadingShimmer = loadingShimmer;
  }

  /**
   * Requires a parent because the layout is attached into it rather than returned as a standalone
   * root; this class has no detached inflate.
   */
  @NonNull
  public static WidgetPagerForBannersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block null at run time, so this check fails fast with the argument's
    // name instead of failing deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater.inflate with a non-null root attaches the new views to that root; the
    // returned view is ignored because bind searches from parent.
    inflater.inflate(R.layout.widget_pager_for_banners, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPagerForBannersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block sends every failed lookup to the single error path below, while id still
    // holds the id that failed; reaching the return inside the block means all lookups succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, with first_image present but second_image and title_text absent, the message
      // names second_image.
      id = R.id.first_image;
      // If a view exists under this id but has another type, the cast throws ClassCastException
      // instead of reaching the missing-view path.
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      InstaDotView pageIndicator = (InstaDotView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager2 bannerPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.loading_shimmer;
      ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      // Every local is non-null at this point, so the new instance meets all of its @NonNull field
      // annotations.
      return new WidgetPagerForBannersBinding(rootView, firstImage, secondImage, thirdImage,
          pageIndicator, fourthImage, titleText, bannerPager, subtitleText, firstLayout,
          secondLayout, badgeImage, badgeText, loadingShimmer);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // the id must exist in rootView's resources for this to work.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so a caller must catch that type to
    // handle an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
