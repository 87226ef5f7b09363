/*
 * Holds typed references to the views of the fragment_profile_subscriptions_plan layout, so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the inflate methods or pass an already inflated root to bind, and both paths end in bind.
 * bind resolves every required child id under the root and calls the private constructor only
 * after all of them are found. A binding therefore has every child view set, or it is never
 * created, because a missing id ends in an exception that names it. All fields are final and set
 * once, so the binding reflects the view tree as it stood at bind time.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.views.LormelorButton;

/**
 * Each instance keeps no references other than the root and the child views handed to its
 * constructor.
 */
public final class FragmentProfileSubscriptionsPlanBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LormelorButton actionButton1;

  @NonNull
  public final LormelorButton actionButton2;

  @NonNull
  public final LinearLayout linearContainer1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LormelorButton actionButton3;

  @NonNull
  public final LormelorButton actionButton4;

  @NonNull
  public final LormelorButton actionButton5;

  @NonNull
  public final LormelorButton actionButton6;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LormelorButton actionButton7;

  @NonNull
  public final FrameLayout frameContainer1;

  @NonNull
  public final TextView textView7;

  /**
   * Holds the view with id features_block, typed as plain View, so any view class at that id will
   * bind; the field name does not match the id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final LinearLayout linearContainer2;

  @NonNull
  public final FrameLayout frameContainer2;

  @NonNull
  public final ImageView imageView1;

  /**
   * Bound from R.id.loading, the same id the search binding uses for its WidgetLoading.
   */
  @NonNull
  public final WidgetLoading loadingView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final FrameLayout frameContainer3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Filled from butterknife.R.id.title, an id taken from another library's R class rather than
   * this app's R like every other view here; the inflated layout must still contain a view with
   * that id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * This is android.widget.Toolbar, so the view at R.id.toolbar must be that framework class or a
   * subclass of it, or the lookup fails with a cast error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters arrive in the same order bind looks the views up, so textView1 is benefits,
   * actionButton1 is button_bottom, actionButton2 is button_top, textView2 to textView4 are
   * card_num, channel_hint and channels_count, and actionButton3 to actionButton6 are the three
   * close buttons and connect_other_card.
   */
  private FragmentProfileSubscriptionsPlanBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView1, @NonNull LormelorButton actionButton1,
      @NonNull LormelorButton actionButton2, @NonNull LinearLayout linearContainer1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull LormelorButton actionButton3, @NonNull LormelorButton actionButton4,
      @NonNull LormelorButton actionButton5, @NonNull LormelorButton actionButton6,
      @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull LormelorButton actionButton7, @NonNull FrameLayout frameContainer1,
      @NonNull TextView textView7, @NonNull View divider, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull LinearLayout linearContainer2,
      @NonNull FrameLayout frameContainer2, @NonNull ImageView imageView1,
      @NonNull WidgetLoading loadingView, @NonNull TextView textView16,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull FrameLayout frameContainer3, @NonNull ImageView imageView6,
      @NonNull TextView textView17, @NonNull TabLayout tabLayout, @NonNull TextView titleText,
      @NonNull Toolbar toolbar, @NonNull TextView textView18, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.linearContainer1 = linearContainer1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.actionButton5 = actionButton5;
    this.actionButton6 = actionButton6;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.actionButton7 = actionButton7;
    this.frameContainer1 = frameContainer1;
    this.textView7 = textView7;
    this.divider = divider;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.linearContainer2 = linearContainer2;
    this.frameContainer2 = frameContainer2;
    this.imageView1 = imageView1;
    this.loadingView = loadingView;
    this.textView16 = textView16;
    this.checkBox = checkBox;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.frameContainer3 = frameContainer3;
    this.imageView6 = imageView6;
    this.textView17 = textView17;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.textView18 = textView18;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root that was passed to bind, or that inflate created, which is the view to hand
   * to whatever hosts this layout.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not resolved against any container,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentProfileSubscriptionsPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentProfileSubscriptionsPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type, while the attach decision stays with the next lines.
    View root = inflater.inflate(R.layout.fragment_profile_subscriptions_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout elsewhere; each call creates a new binding over
   * the same views, and nothing is cached between calls.
   */
  @NonNull
  public static FragmentProfileSubscriptionsPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return, so control
    // falls to the throw below with id still holding the id that failed.
    missingId: {
      // For example, if benefits is found but button_bottom is not, id is R.id.button_bottom when
      // the block is left, and the error message names that id.
      id = R.id.benefits;
      // findChildViewById returns null when no view with this id exists under rootView; a view of
      // a different class than the local's type throws ClassCastException here instead of breaking
      // out.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.button_bottom;
      LormelorButton actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.button_top;
      LormelorButton actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout linearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer1 == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.channel_hint;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.channels_count;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.close_disabling;
      LormelorButton actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.close_settings;
      LormelorButton actionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton4 == null) {
        break missingId;
      }

      id = R.id.close_unsubscpibe_popup;
      LormelorButton actionButton5 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton5 == null) {
        break missingId;
      }

      id = R.id.connect_other_card;
      LormelorButton actionButton6 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton6 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.date_settings;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.disable_subscription;
      LormelorButton actionButton7 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton7 == null) {
        break missingId;
      }

      id = R.id.disabling;
      FrameLayout frameContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer1 == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The id features_block goes into the field named divider.
      id = R.id.features_block;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.films_count;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.films_hint;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.five_devices;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.hd_channels_count;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.hd_channels_hint;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.how_to_pay_message;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.how_to_pay_title;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.how_to_unsubscribe;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.how_to_unsubscribe_phone;
      LinearLayout linearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer2 == null) {
        break missingId;
      }

      id = R.id.how_to_unsubscribe_popup;
      FrameLayout frameContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer2 == null) {
        break missingId;
      }

      // ic_settings becomes imageView1, so the ImageView numbering starts here rather than at the
      // rings below.
      id = R.id.ic_settings;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.min_price;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.recurrent;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // ring_1 to ring_4 become imageView2 to imageView5 in that order.
      id = R.id.ring_1;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ring_2;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ring_3;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ring_4;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The settings frame is frameContainer3, and its icon and title below are imageView6 and
      // textView17.
      id = R.id.settings;
      FrameLayout frameContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer3 == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_sales;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast throws ClassCastException
      // if the root is not a FrameLayout, and that check happens after all child lookups have
      // succeeded.
      return new FragmentProfileSubscriptionsPlanBinding((FrameLayout) rootView, textView1,
          actionButton1, actionButton2, linearContainer1, textView2, textView3, textView4,
          actionButton3, actionButton4, actionButton5, actionButton6, textView5, textView6,
          actionButton7, frameContainer1, textView7, divider, textView8, textView9, textView10,
          textView11, textView12, textView13, textView14, textView15, linearContainer2,
          frameContainer2, imageView1, loadingView, textView16, checkBox, imageView2, imageView3,
          imageView4, imageView5, frameContainer3, imageView6, textView17, tabLayout, titleText,
          toolbar, textView18, viewPager);
    }
    // getResourceName gives package:type/entry text, for example the app's package followed by
    // :id/button_bottom for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException whose message ends with the full
    // resource name, so the absent view can be found in the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
