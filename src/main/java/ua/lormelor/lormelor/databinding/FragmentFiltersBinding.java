/*
 * Binds the fragment_filters layout: a FrameLayout root with a RecyclerView under grid, a
 * WidgetLoading, three TextViews (no_available_movies, no_filters, open_filters), a ProgressBar
 * under pagin_loading and an androidx.appcompat Toolbar. The inflate overloads end in bind, which
 * looks up these seven IDs in that order. Only when all are found does bind call the private
 * constructor; otherwise it throws a NullPointerException carrying the first missing ID's resource
 * name.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.R;

public final class FragmentFiltersBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final WidgetLoading loadingView;

  @NonNull
  public final TextView noAvailableMovies;

  /**
   * Filled from the no_filters lookup.
   */
  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView openFilters;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three TextViews are mapped by position: firstLabel to noAvailableMovies, secondLabel to
   * secondLabel and thirdLabel to openFilters. Because they share a type, a reordered call in bind
   * would swap them silently.
   */
  private FragmentFiltersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull WidgetLoading loadingView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.grid = recyclerView;
    this.loadingView = loadingView;
    this.noAvailableMovies = firstLabel;
    this.secondLabel = secondLabel;
    this.openFilters = thirdLabel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, not in the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set. For example, with no_filters missing, grid,
    // loading and no_available_movies pass, and the message names no_filters.
    missingId: {
      id = R.id.grid;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loadingView = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_available_movies;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.no_filters;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.open_filters;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.pagin_loading;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast expects androidx.appcompat.widget.Toolbar, unlike the platform Toolbar used in
      // the collection and downloaded-episodes bindings.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new FragmentFiltersBinding((FrameLayout) rootView, recyclerView, loadingView,
          firstLabel, secondLabel, thirdLabel, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
