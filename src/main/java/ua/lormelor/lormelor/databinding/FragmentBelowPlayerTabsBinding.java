/*
 * Binds the fragment_below_player_tabs layout: a LinearLayout root with four TextViews, three
 * ImageViews, two plain Views under left_tab_selector and right_tab_selector, and a ViewPager2.
 * The inflate overloads create the root and pass it to bind. bind looks up the ten IDs in a fixed
 * order and builds the binding through the private constructor only when all are present. A
 * missing ID ends the lookup at once and is reported by name in a NullPointerException.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class FragmentBelowPlayerTabsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Typed only as View, so bind applies no cast and accepts any view class under
   * left_tab_selector; the same holds for rightTabSelector.
   */
  @NonNull
  public final View leftTabSelector;

  @NonNull
  public final ImageView programIndicatorImage;

  @NonNull
  public final TextView programTimeText;

  @NonNull
  public final TextView programTitleText;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final View rightTabSelector;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter names differ from field names, and the mapping is purely positional. For example,
   * firstIcon becomes infoIcon, secondLabel becomes programTimeText and secondDivider becomes
   * rightTabSelector. Reordering arguments in bind would therefore wire the wrong views without
   * any error as long as the types still match.
   */
  private FragmentBelowPlayerTabsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstLabel, @NonNull ImageView firstIcon, @NonNull View firstDivider,
      @NonNull ImageView secondIcon, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull View secondDivider, @NonNull ImageView thirdIcon,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.infoIcon = firstIcon;
    this.leftTabSelector = firstDivider;
    this.programIndicatorImage = secondIcon;
    this.programTimeText = secondLabel;
    this.programTitleText = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.rightTabSelector = secondDivider;
    this.thirdIcon = thirdIcon;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelowPlayerTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelowPlayerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call; addView below attaches only when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_below_player_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelowPlayerTabsBinding bind(@NonNull View rootView) {
    int id;
    // The ten checks run in the order written, and the first null one breaks out with id naming
    // it. For a layout missing both info_icon and share_icon, only info_icon is reported.
    missingId: {
      id = R.id.channles;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.left_tab_selector;
      // No cast here, so this lookup fails only when the ID is absent, never because of the view's
      // type.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.program_indicator_image;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.program_time_text;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.program_title_text;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.programs;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.right_tab_selector;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentBelowPlayerTabsBinding((LinearLayout) rootView, firstLabel, firstIcon,
          firstDivider, secondIcon, secondLabel, thirdLabel, fourthLabel, secondDivider, thirdIcon,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
