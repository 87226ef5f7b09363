/*
 * Binds the fragment_downloaded_episodes layout: a LinearLayout root holding a LinearLayout under
 * delete_season, a TabLayout under seasons_tab_layout, a ViewPager2 under seasons_view_pager and a
 * platform android.widget.Toolbar. The inflate overloads produce the root and pass it to bind.
 * bind resolves the four IDs in that order and builds the binding only when all are found;
 * otherwise it throws naming the first one that is missing.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class FragmentDownloadedEpisodesBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the delete_season ID and must be a LinearLayout, or bind's cast fails.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDownloadedEpisodesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root afterwards when asked,
    // then bind resolves the children.
    View root = inflater.inflate(R.layout.fragment_downloaded_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id naming it. If seasons_view_pager is absent,
    // delete_season and seasons_tab_layout have already matched, and the error names
    // seasons_view_pager.
    missingId: {
      id = R.id.delete_season;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.seasons_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.seasons_view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast expects the platform android.widget.Toolbar, not the androidx one.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a LinearLayout.
      return new FragmentDownloadedEpisodesBinding((LinearLayout) rootView, contentLayout,
          tabLayout, viewPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
