/*
 * Binds the fragment_profile_subscriptions_pay layout: three TextViews, a loading and a support
 * widget, a TabLayout, a Toolbar and a ViewPager2 under a FrameLayout root. inflate builds the
 * layout and calls bind, which looks up all eight views by id. When one is absent, bind throws a
 * NullPointerException naming it. The constructor takes the views in lookup order and stores them
 * under field names that do not always follow the ids.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.views.WidgetSupport;
import ua.lormelor.lormelor.R;

public final class FragmentProfileSubscriptionsPayBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetLoading loading;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * textViewFirst holds footer_click and textViewSecond holds footer_special.
   */
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * Holds the TextView with id free_change; it arrives as the constructor argument textViewThird.
   */
  @NonNull
  public final TextView freeChange;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds view_pager; the binding does not connect it to tabLayout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WidgetSupport support;

  /**
   * Arguments are positional in lookup order: footer_click, footer_special, free_change, loading,
   * support, tab_layout, toolbar, view_pager. Swapping the three TextView parameters without
   * changing the call in bind would store views in the wrong fields. Swapping parameters of
   * different types would not compile.
   */
  private FragmentProfileSubscriptionsPayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewFirst, @NonNull TextView textViewSecond,
      @NonNull TextView textViewThird, @NonNull WidgetLoading loading,
      @NonNull WidgetSupport support, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loading = loading;
    this.tabLayout = tabLayout;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.freeChange = textViewThird;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.support = support;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSubscriptionsPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSubscriptionsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams. Attaching happens in the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_subscriptions_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  @NonNull
  public static FragmentProfileSubscriptionsPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There are eight lookups, in alphabetical order by id, and the first null stops the
      // sequence. So if footer_click and view_pager are both missing, only footer_click is
      // reported.
      id = R.id.footer_click;
      TextView textViewFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.footer_special;
      TextView textViewSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.free_change;
      TextView textViewThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.support;
      WidgetSupport support = (WidgetSupport) ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout root to be a FrameLayout.
      return new FragmentProfileSubscriptionsPayBinding((FrameLayout) rootView, textViewFirst,
          textViewSecond, textViewThird, loading, support, tabLayout, toolbar, viewPager);
    }
    // The failure path turns the id stored just before the failed lookup into a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
