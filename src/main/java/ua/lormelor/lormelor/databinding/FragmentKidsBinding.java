/*
 * Gives typed access to the seven required child views of the fragment_kids layout through final
 * fields, so callers avoid repeated id lookups. Callers either use inflate, which builds the view
 * tree and passes it to bind, or call bind on a tree inflated elsewhere. bind resolves every id
 * once and throws if any is absent. After construction the binding only holds references, and
 * getRoot returns the tree's root, which must be a FrameLayout.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import ua.lormelor.lormelor.R;

public final class FragmentKidsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the child with id avatar.
   */
  @NonNull
  public final ImageView primaryImage;

  /**
   * Holds the child with id download.
   */
  @NonNull
  public final ImageView secondaryImage;

  /**
   * Holds the child with id nav_host_bottom.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final BottomNavigationView navigator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the child with id top_logo.
   */
  @NonNull
  public final ImageView overlayImage;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   * Arguments map to fields in order; for example, the avatar view becomes primaryImage.
   */
  private FragmentKidsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView bottomBackground, @NonNull ImageView bottomIcon,
      @NonNull FragmentContainerView container, @NonNull BottomNavigationView kidsBottomNavigation,
      @NonNull MaterialToolbar toolbar, @NonNull ImageView toolbarBackground) {
    this.rootView = rootView;
    this.appBar = appBarLayout;
    this.primaryImage = bottomBackground;
    this.secondaryImage = bottomIcon;
    this.container = container;
    this.navigator = kidsBottomNavigation;
    this.toolbar = toolbar;
    this.overlayImage = toolbarBackground;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root from that parent.
    View root = inflater.inflate(R.layout.fragment_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout passes every lookup and then fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentKidsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the constructor and leaves id holding the failed id. For example, if app_bar
    // is found but avatar is not, id equals R.id.avatar when the throw below runs.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.nav_host_bottom;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.navigator;
      BottomNavigationView kidsBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (kidsBottomNavigation == null) {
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

      return new FragmentKidsBinding((FrameLayout) rootView, appBarLayout, bottomBackground,
          bottomIcon, container, kidsBottomNavigation, toolbar, toolbarBackground);
    }
    // getResourceName turns the int id into its full resource name for the message. The failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
