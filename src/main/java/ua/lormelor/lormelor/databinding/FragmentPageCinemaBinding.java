/*
 * Gives typed access to the three required child views of the fragment_page_cinema layout: a
 * loading widget, a ViewPager2 and a RecyclerView. inflate builds the tree and passes it to bind.
 * bind looks each id up once and either returns an immutable binding or throws naming the first
 * missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.R;

public final class FragmentPageCinemaBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetLoading loadingView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Holds the RecyclerView with id tabs.
   */
  @NonNull
  public final RecyclerView tabs;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. promoList becomes
   * pager and videoList becomes tabs.
   */
  private FragmentPageCinemaBinding(@NonNull FrameLayout rootView, @NonNull WidgetLoading loading,
      @NonNull ViewPager2 promoList, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.loadingView = loading;
    this.pager = promoList;
    this.tabs = videoList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since addView is called on it after
   * inflating without attaching.
   */
  @NonNull
  public static FragmentPageCinemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageCinemaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // After a break, id still holds the failed id; if only tabs is missing, id equals R.id.tabs.
    missingId: {
      id = R.id.loading;
      WidgetLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 promoList = ViewBindings.findChildViewById(rootView, id);
      if (promoList == null) {
        break missingId;
      }

      id = R.id.tabs;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new FragmentPageCinemaBinding((FrameLayout) rootView, loading, promoList, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
