/*
 * Binds the fragment_below_player_channels layout: a LinearLayout root holding a ViewPager2 under
 * channel_pager and a TabLayout under tab_layout. Both inflate overloads end in bind. bind checks
 * the pager first and the tabs second, and throws naming the first view that is absent.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class FragmentBelowPlayerChannelsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentBelowPlayerChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelowPlayerChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelowPlayerChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives the
    // freshly inflated root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_below_player_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelowPlayerChannelsBinding bind(@NonNull View rootView) {
    int id;
    // If channel_pager is missing, the break happens at once, so the error names channel_pager
    // even when tab_layout is missing too.
    missingId: {
      id = R.id.channel_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The casts throw ClassCastException if views exist under these IDs but have other types, or
      // if the root is not a LinearLayout.
      return new FragmentBelowPlayerChannelsBinding((LinearLayout) rootView, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
