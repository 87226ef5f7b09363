/*
 * Wraps the fragment_page_tv_online layout, whose root is an OnlyVerticalSwipeRefreshLayout, in a
 * holder of eight typed view references. bind checks the ids appbar, banners, bar, channel_pager,
 * collapsing, tab_layout and top_channels in turn, while the swipe-refresh field is not looked up
 * but is the root itself. The first null lookup breaks out and is reported by resource name in a
 * NullPointerException, so a returned binding has every field set.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import ua.lormelor.lormelor.views.OnlyVerticalSwipeRefreshLayout;
import ua.lormelor.lormelor.views.WidgetPagerForBanners;
import ua.lormelor.lormelor.R;

public final class FragmentPageTvOnlineBinding {
  @NonNull
  private final OnlyVerticalSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WidgetPagerForBanners banners;

  /**
   * Holds the plain View found under the bar id; the constructor takes it as separator.
   */
  @NonNull
  public final View bar;

  /**
   * Found under channel_pager, not under a pager id.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found under the top_channels id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPageTvOnlineBinding(@NonNull OnlyVerticalSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull WidgetPagerForBanners banners,
      @NonNull View separator, @NonNull ViewPager2 pager,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull OnlyVerticalSwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banners = banners;
    this.bar = separator;
    this.pager = pager;
    this.collapsingToolbar = collapsingToolbar;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public OnlyVerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageTvOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageTvOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; attachment is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_tv_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageTvOnlineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banners;
      WidgetPagerForBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.bar;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.channel_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No lookup guards this cast: a root of another type throws ClassCastException here, after
      // the five earlier lookups have already succeeded.
      OnlyVerticalSwipeRefreshLayout swipeRefresh = (OnlyVerticalSwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_channels;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRefresh.
      return new FragmentPageTvOnlineBinding((OnlyVerticalSwipeRefreshLayout) rootView, appBar,
          banners, separator, pager, collapsingToolbar, swipeRefresh, tabLayout, recyclerView);
    }
    // id holds whichever of the seven lookups failed first, for example top_channels if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
