/*
 * View binding for activity_downloads, which requires two children: a FragmentContainerView with
 * id container and a SplashView with id splash. inflate builds the layout unattached, adds it to
 * parent when asked, and hands the root to bind. bind throws a NullPointerException naming the
 * first absent id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.SplashView;
import ua.lormelor.lormelor.R;

public final class ActivityDownloadsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SplashView splashView;

  private ActivityDownloadsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull SplashView splashView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.splashView = splashView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the layout's own root. parent must not be null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // Lookups run in field order, so when both views are absent the error names container.
    missingId: {
      id = R.id.container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.splash;
      SplashView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityDownloadsBinding((FrameLayout) rootView, fragmentContainer, splashView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
