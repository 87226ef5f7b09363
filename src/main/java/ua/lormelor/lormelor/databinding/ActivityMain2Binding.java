/*
 * Wraps an inflated activity_main2 layout so callers reach its thirteen child views through typed
 * fields instead of repeated id lookups. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up every required id in a fixed order and either constructs the holder
 * or throws, naming the first id it could not find. Once built, the holder's fields never change,
 * and getRoot returns the FrameLayout that was inflated or passed to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.DragLayout;
import ua.lormelor.lormelor.views.NoConnectionScreen;
import ua.lormelor.lormelor.views.SplashView;
import ua.lormelor.lormelor.views.WidgetLoading;

public final class ActivityMain2Binding {
  /**
   * Root of the inflated tree. bind casts it to FrameLayout, so a layout whose root is any other
   * type fails with ClassCastException rather than with a missing-id error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerBottom;

  @NonNull
  public final FragmentContainerView fragmentContainerMiddle;

  @NonNull
  public final FragmentContainerView fragmentContainerOverlay;

  @NonNull
  public final FragmentContainerView fragmentContainerTop;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final WidgetLoading loadingWidget;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final NoConnectionScreen noConnectionScreen;

  @NonNull
  public final SplashView splashView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null from
   * construction on. Parameters arrive in bind's lookup order, not field order. Four share the
   * type FragmentContainerView, and two each share ImageView and TextView, so swapping two of them
   * would still compile.
   */
  private ActivityMain2Binding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerBottom, @NonNull TextView subtitleText,
      @NonNull ImageView backgroundImage, @NonNull DragLayout dragLayout,
      @NonNull WidgetLoading loadingWidget,
      @NonNull FragmentContainerView fragmentContainerMiddle,
      @NonNull NoConnectionScreen noConnectionScreen, @NonNull ImageView logoImage,
      @NonNull FragmentContainerView fragmentContainerOverlay, @NonNull TextView titleText,
      @NonNull FragmentContainerView fragmentContainerTop, @NonNull FrameLayout overlayLayout,
      @NonNull SplashView splashView) {
    this.rootView = rootView;
    this.fragmentContainerBottom = fragmentContainerBottom;
    this.fragmentContainerMiddle = fragmentContainerMiddle;
    this.fragmentContainerOverlay = fragmentContainerOverlay;
    this.fragmentContainerTop = fragmentContainerTop;
    this.backgroundImage = backgroundImage;
    this.dragLayout = dragLayout;
    this.logoImage = logoImage;
    this.loadingWidget = loadingWidget;
    this.overlayLayout = overlayLayout;
    this.noConnectionScreen = noConnectionScreen;
    this.splashView = splashView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from. Use the three-argument form when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent's
    // type while leaving the view detached. Attaching happens below, so bind always receives the
    // inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below. The lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.fragment_container_bottom;
      FragmentContainerView fragmentContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerBottom == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.loadingWidget;
      WidgetLoading loadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadingWidget == null) {
        break missingId;
      }

      id = R.id.fragment_container_middle;
      FragmentContainerView fragmentContainerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMiddle == null) {
        break missingId;
      }

      id = R.id.noConnectionScreen;
      NoConnectionScreen noConnectionScreen = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionScreen == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.fragment_container_overlay;
      FragmentContainerView fragmentContainerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerOverlay == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fragment_container_top;
      FragmentContainerView fragmentContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerTop == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.splashView;
      SplashView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityMain2Binding((FrameLayout) rootView, fragmentContainerBottom,
          subtitleText, backgroundImage, dragLayout, loadingWidget, fragmentContainerMiddle,
          noConnectionScreen, logoImage, fragmentContainerOverlay, titleText, fragmentContainerTop,
          overlayLayout, splashView);
    }
    // getResourceName gives the full package:type/entry form. For example, if
    // fragment_container_bottom, subtitle_text and background_image are found but drag_layout is
    // not, id still equals R.id.drag_layout and the message ends in id/drag_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
