/*
 * Creates the activity_main view tree and exposes twelve of its views as typed final fields: app
 * bar, toolbar, several frames, the coordinator layout and four custom screen or search views. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up eleven children by
 * ID and casts the root itself for the twelfth, then builds the binding through the private
 * constructor. If any ID is absent, bind throws a NullPointerException that names the first absent
 * ID in lookup order, and no instance is created.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.NoConnectionScreen;
import ua.lormelor.lormelor.views.SplashScreen;
import ua.lormelor.lormelor.views.TrialScreen;
import ua.lormelor.lormelor.views.WidgetSearchView;

public final class ActivityMainBinding {
  /**
   * Same object as mainLayout; both are taken from the single RelativeLayout root given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final NoConnectionScreen noConnectionScreen;

  /**
   * The layout root itself, not a child found by ID, so it never needs a lookup and cannot be
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final WidgetSearchView searchView;

  @NonNull
  public final SplashScreen splashScreen;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the toolbarLogo ID, not from an ID matching the field name. Renaming either side
   * needs the lookup in bind changed to match.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TrialScreen trialScreen;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view,
   * which is what the NonNull marks rely on.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout contentFrame, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout overlayFrame,
      @NonNull NoConnectionScreen noConnectionScreen, @NonNull RelativeLayout mainLayout,
      @NonNull WidgetSearchView searchView, @NonNull SplashScreen splashScreen,
      @NonNull Toolbar toolbar, @NonNull ImageView logoImage, @NonNull TrialScreen trialScreen) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.overlayFrame = overlayFrame;
    this.noConnectionScreen = noConnectionScreen;
    this.mainLayout = mainLayout;
    this.searchView = searchView;
    this.splashScreen = splashScreen;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
    this.trialScreen = trialScreen;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView. A non-null
   * parent gives the root its layout params even when it is not attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the RelativeLayout root instead of parent,
    // which bind requires for its casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Lookups run in this fixed order. Each break jumps past the return to the throw below, with
    // id still set to the ID that failed. A view found under an ID but of the wrong class fails
    // the implicit cast with ClassCastException, not the missing-ID error.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = rootView.findViewById(id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.noConnectionScreen;
      NoConnectionScreen noConnectionScreen = rootView.findViewById(id);
      if (noConnectionScreen == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException once the first six IDs are found, before searchView is looked up.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.searchView;
      WidgetSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.splashScreen;
      SplashScreen splashScreen = rootView.findViewById(id);
      if (splashScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.trialScreen;
      TrialScreen trialScreen = rootView.findViewById(id);
      if (trialScreen == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field. It is the same object
      // already held in mainLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, appBarLayout, contentFrame,
          coordinatorLayout, fragmentContainer, overlayFrame, noConnectionScreen, mainLayout,
          searchView, splashScreen, toolbar, logoImage, trialScreen);
    }
    // Example: if R.id.splashScreen is absent but every earlier ID is found, id still equals
    // R.id.splashScreen here. The message then ends with ":id/splashScreen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
