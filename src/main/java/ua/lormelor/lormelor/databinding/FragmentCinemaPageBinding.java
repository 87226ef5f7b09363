/*
 * Wraps the fragment_cinema_page layout: a FrameLayout root containing a RecyclerView under list,
 * a WidgetLoading under loading, an OnlyVerticalSwipeRefreshLayout and a plain View under
 * tab_background. Creation goes from inflate to bind. bind finds each child by ID in order and
 * throws naming the first one that is absent, so only a fully resolved set reaches the private
 * constructor.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.OnlyVerticalSwipeRefreshLayout;
import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.R;

public final class FragmentCinemaPageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WidgetLoading loadingView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Filled from the tab_background lookup, which bind passes as emptyView. Typed as View, so any
   * view class is accepted under that ID.
   */
  @NonNull
  public final View tabBackground;

  private FragmentCinemaPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull WidgetLoading loadingView,
      @NonNull OnlyVerticalSwipeRefreshLayout swipeRefreshLayout, @NonNull View emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabBackground = emptyView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCinemaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCinemaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate addView step, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_cinema_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCinemaPageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding that ID. If swipe_refresh_layout is missing, list
    // and loading have already been found, and the message names swipe_refresh_layout.
    missingId: {
      id = R.id.list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loadingView = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      OnlyVerticalSwipeRefreshLayout swipeRefreshLayout =
          (OnlyVerticalSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_background;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The casts throw ClassCastException if the root is not a FrameLayout or a found child has a
      // different class.
      return new FragmentCinemaPageBinding((FrameLayout) rootView, recyclerView, loadingView,
          swipeRefreshLayout, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
