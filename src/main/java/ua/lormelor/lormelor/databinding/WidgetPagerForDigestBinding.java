/*
 * Binds the views of the widget_pager_for_digest layout to typed fields: a digest pager with a dot
 * indicator, four images, two layouts, title and subtitle texts, a badge, a loading shimmer and a
 * WidgetVideoDescription. inflate attaches the layout into a caller-supplied parent and binds from
 * that parent, so the parent serves as the root. bind resolves fourteen ids in a fixed order and
 * builds the instance only when every view is present; otherwise it throws, naming the first
 * missing id. Several fields share names with the banner pager binding but are read from
 * digest-specific ids, so the two layouts cannot be bound with each other's class.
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
import ua.lormelor.lormelor.views.WidgetVideoDescription;

public final class WidgetPagerForDigestBinding {
  /**
   * digestPager is read from the id content_pager, the same id the banner binding uses for its
   * pager.
   */
  @NonNull
  public final ViewPager2 digestPager;

  /**
   * The root passed to bind; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView firstImage;

  /**
   * Unlike the banner binding, this shimmer comes from the id digest_shimmer, not loading_shimmer.
   */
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
   * A custom view type, so the layout must declare WidgetVideoDescription under video_description
   * or the cast in bind fails.
   */
  @NonNull
  public final WidgetVideoDescription videoDescription;

  /**
   * Called only from bind once every view is found; the argument order (shimmer after the pager,
   * videoDescription between the two layouts) differs from the banner binding, so check by name
   * when editing.
   */
  private WidgetPagerForDigestBinding(@NonNull View rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull InstaDotView pageIndicator, @NonNull ImageView fourthImage,
      @NonNull TextView titleText, @NonNull ViewPager2 digestPager,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull TextView subtitleText,
      @NonNull LinearLayout firstLayout, @NonNull WidgetVideoDescription videoDescription,
      @NonNull LinearLayout secondLayout, @NonNull ImageView badgeImage,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.pageIndicator = pageIndicator;
    this.fourthImage = fourthImage;
    this.titleText = titleText;
    this.digestPager = digestPager;
    this.loadingShimmer = loadingShimmer;
    this.subtitleText = subtitleText;
    this.firstLayout = firstLayout;
    this.videoDescription = videoDescription;
    this.secondLayout = secondLayout;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
  }

  /**
   * The layout is added into parent rather than returned detached, which is why parent cannot be
   * null.
   */
  @NonNull
  public static WidgetPagerForDigestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time against a null that the @NonNull annotation alone does not prevent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the new views to parent; bind then searches
    // from parent, so the return value is not needed.
    inflater.inflate(R.layout.widget_pager_for_digest, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPagerForDigestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id set to the failing id; only a full run
    // reaches the return inside.
    missingId: {
      // Checked first, so if first_image is missing it is reported even when later ids are missing
      // too.
      id = R.id.first_image;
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
      ViewPager2 digestPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (digestPager == null) {
        break missingId;
      }

      // The digest layout supplies its own shimmer id; a layout that only has loading_shimmer
      // stops here with digest_shimmer named in the message.
      id = R.id.digest_shimmer;
      ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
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

      // A view of another type under this id makes the cast throw ClassCastException rather than
      // take the missing-view path.
      id = R.id.video_description;
      WidgetVideoDescription videoDescription =
          (WidgetVideoDescription) ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The badge views come from the digest_badge_image and digest_badge_text ids, not from the
      // badge_image and badge_text ids used by the banner binding.
      id = R.id.digest_badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.digest_badge_text;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // All fourteen locals are non-null here, so every @NonNull field is filled.
      return new WidgetPagerForDigestBinding(rootView, firstImage, secondImage, thirdImage,
          pageIndicator, fourthImage, titleText, digestPager, loadingShimmer, subtitleText,
          firstLayout, videoDescription, secondLayout, badgeImage, badgeText);
    }
    // Converts the failing numeric id into its full resource name for the message; the id must
    // exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as NullPointerException carrying the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
