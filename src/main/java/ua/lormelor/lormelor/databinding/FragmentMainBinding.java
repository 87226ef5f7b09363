/*
 * Gives typed access to the eleven required child views of the fragment_main layout, including a
 * DrawerLayout, a NavigationView and two fragment containers. inflate builds the tree and hands it
 * to bind; bind can also be called on a tree inflated elsewhere. bind resolves every id once and
 * throws on the first one it cannot find. The resulting binding is immutable and exposes the
 * FrameLayout root through getRoot.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import ua.lormelor.lormelor.R;

public final class FragmentMainBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the child with id catalog.
   */
  @NonNull
  public final ImageView actionSearch;

  /**
   * Holds the child with id download.
   */
  @NonNull
  public final ImageView actionDownloads;

  /**
   * Holds the child with id drawer_fragment_placeholder.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the child with id nav_host_bottom, which is separate from container.
   */
  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final BottomNavigationView navigator;

  /**
   * Holds the child with id profile.
   */
  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the child with id top_logo.
   */
  @NonNull
  public final ImageView logoImage;

  /**
   * Private, so instances come only from bind with all twelve references non-null. Arguments map
   * to fields in order; for example, stickIcon becomes drawerIcon.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView bottomBackground, @NonNull ImageView bottomIcon,
      @NonNull FragmentContainerView container, @NonNull DrawerLayout drawer,
      @NonNull FragmentContainerView navHostContainer, @NonNull NavigationView navView,
      @NonNull BottomNavigationView navigation, @NonNull ImageView stickIcon,
      @NonNull MaterialToolbar toolbar, @NonNull ImageView toolbarBackground) {
    this.rootView = rootView;
    this.appBar = appBarLayout;
    this.actionSearch = bottomBackground;
    this.actionDownloads = bottomIcon;
    this.container = container;
    this.drawerLayout = drawer;
    this.navHostContainer = navHostContainer;
    this.navigationView = navView;
    this.navigator = navigation;
    this.drawerIcon = stickIcon;
    this.toolbar = toolbar;
    this.logoImage = toolbarBackground;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added manually below. Passing
    // parent still gives the root layout params generated from it.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; any other root type fails at the cast only after all eleven
   * lookups succeed.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order the id names sort, from app_bar through top_logo. When several
    // views are missing, the one reported is the earliest in that order; for example, catalog is
    // reported before profile.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.app_bar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.catalog;
      ImageView bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.drawer_fragment_placeholder;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.nav_host_bottom;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigator;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView stickIcon = ViewBindings.findChildViewById(rootView, id);
      if (stickIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_logo;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      return new FragmentMainBinding((FrameLayout) rootView, appBarLayout, bottomBackground,
          bottomIcon, container, drawer, navHostContainer, navView, navigation, stickIcon, toolbar,
          toolbarBackground);
    }
    // Converts the failed int id into its resource name for the message, then reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
