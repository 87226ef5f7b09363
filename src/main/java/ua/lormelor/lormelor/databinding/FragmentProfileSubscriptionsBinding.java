/*
 * Binds the fragment_profile_subscriptions layout, whose root is a LinearLayout holding a
 * ViewPager2, a TabLayout and a Toolbar. inflate builds the layout and passes its root to bind.
 * bind finds the three views by id and throws a NullPointerException naming the first one missing.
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

public final class FragmentProfileSubscriptionsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ViewPager2 with id pager; nothing here links it to tabLayout or sets an adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProfileSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. With attachToRoot false the call returns the
    // layout root that bind expects, and addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  @NonNull
  public static FragmentProfileSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order pager, tab_layout, toolbar decides which id is reported when more than one is
      // absent.
      id = R.id.pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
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

      // Casting to LinearLayout requires the layout's top-level element to be a LinearLayout.
      return new FragmentProfileSubscriptionsBinding((LinearLayout) rootView, viewPager, tabLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
