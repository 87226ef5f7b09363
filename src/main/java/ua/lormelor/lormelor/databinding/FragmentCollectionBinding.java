/*
 * Binds the fragment_collection layout, a FrameLayout root with nine required children. These are
 * a title TextView, a RecyclerView under grid, a WidgetLoading, two more TextViews, a ProgressBar,
 * an ImageView, a Toolbar and a plain View under toolbar_bg. The Toolbar is the platform
 * android.widget.Toolbar, so the layout must use that class or the cast in bind fails. Both
 * inflate overloads funnel into bind, which looks up the children in a fixed order and throws,
 * naming the first missing ID, before any binding is built.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.R;

public final class FragmentCollectionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WidgetLoading loadingView;

  @NonNull
  public final TextView noAvailableMovies;

  @NonNull
  public final TextView openFilters;

  @NonNull
  public final ProgressBar paginLoading;

  @NonNull
  public final ImageView pagingRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarBg;

  /**
   * The mapping from parameters to fields is positional and the names differ. emptyText becomes
   * noAvailableMovies, countText becomes openFilters, progressBar becomes paginLoading, imageView
   * becomes pagingRefresh and footerView becomes toolbarBg. Changing the argument order in bind
   * would swap same-typed TextViews without any error.
   */
  private FragmentCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerText, @NonNull RecyclerView recyclerView,
      @NonNull WidgetLoading loadingView, @NonNull TextView emptyText,
      @NonNull TextView countText, @NonNull ProgressBar progressBar, @NonNull ImageView imageView,
      @NonNull Toolbar toolbar, @NonNull View footerView) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.noAvailableMovies = emptyText;
    this.openFilters = countText;
    this.paginLoading = progressBar;
    this.pagingRefresh = imageView;
    this.toolbar = toolbar;
    this.toolbarBg = footerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below performs the optional attachment, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing ID, which is left in id for the message. For example, a
    // layout with no paging_refresh passes the first six checks and then reports paging_refresh.
    missingId: {
      id = R.id.collection_title;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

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
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.open_filters;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.pagin_loading;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.paging_refresh;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast expects android.widget.Toolbar; an androidx Toolbar under this ID would throw
      // ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bg;
      // Not cast, so any view class under toolbar_bg satisfies the check.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // FrameLayout.
      return new FragmentCollectionBinding((FrameLayout) rootView, headerText, recyclerView,
          loadingView, emptyText, countText, progressBar, imageView, toolbar, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
