/*
 * Gives typed access to the fragment_below_player_programs layout. Its root is a ConstraintLayout
 * holding three FrameLayouts (empty, epg_not_allowed, locked), a WidgetLoading, a ViewPager2 and a
 * TabLayout. Inflation goes through the inflate overloads into bind. bind resolves the six child
 * IDs in the order empty, epg_not_allowed, loading, locked, program_pager, tab_layout, and
 * constructs the binding only when every one is found. The first missing ID is reported by name in
 * a NullPointerException.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.R;

public final class FragmentBelowPlayerProgramsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final FrameLayout epgNotAllowed;

  @NonNull
  public final WidgetLoading loading;

  @NonNull
  public final FrameLayout locked;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The parameters arrive in bind's lookup order, and the three FrameLayouts are told apart only
   * by position. firstFrame, secondFrame and thirdFrame must therefore stay matched to empty,
   * epgNotAllowed and locked, or the fields will point at the wrong frames without any error.
   */
  private FragmentBelowPlayerProgramsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull WidgetLoading loadingView, @NonNull FrameLayout thirdFrame,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.empty = firstFrame;
    this.epgNotAllowed = secondFrame;
    this.loading = loadingView;
    this.locked = thirdFrame;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelowPlayerProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelowPlayerProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only resolves layout params against the parent; the optional attachment is done
    // by addView, and the root is then handed to bind.
    View root = inflater.inflate(R.layout.fragment_below_player_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelowPlayerProgramsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at the failing ID. For example, a layout lacking
    // R.id.loading fails after both frames are found, and the exception reports loading.
    missingId: {
      id = R.id.empty;
      FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.epg_not_allowed;
      FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loadingView = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.locked;
      FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = R.id.program_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind was given a ConstraintLayout.
      return new FragmentBelowPlayerProgramsBinding((ConstraintLayout) rootView, firstFrame,
          secondFrame, loadingView, thirdFrame, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
