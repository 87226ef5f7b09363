/*
 * Gives typed access to the two required child views of the fragment_page_my_lormelor layout: a
 * RecyclerView and a custom swipe-refresh layout. inflate builds the tree and passes it to bind.
 * bind resolves both ids once and throws naming the first id it cannot find.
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
import ua.lormelor.lormelor.R;

public final class FragmentPageMyLormelorBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the child with id content_list.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Holds the child with id swipe_refresh_layout.
   */
  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefresh;

  private FragmentPageMyLormelorBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull OnlyVerticalSwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.list = list;
    this.swipeRefresh = refresh;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageMyLormelorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is attached manually after inflating.
   */
  @NonNull
  public static FragmentPageMyLormelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_my_lormelor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageMyLormelorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the failed value. If content_list is missing, swipe_refresh_layout is
    // never looked up.
    missingId: {
      id = R.id.content_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      OnlyVerticalSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPageMyLormelorBinding((FrameLayout) rootView, list, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
