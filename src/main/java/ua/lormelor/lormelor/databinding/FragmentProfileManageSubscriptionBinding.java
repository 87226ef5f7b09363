/*
 * Binds the views of the fragment_profile_manage_subscription layout (an empty-state widget, a
 * list, a loading widget and a toolbar) to non-null fields under a FrameLayout root. inflate
 * produces the root and hands it to bind. bind resolves the four ids in order and constructs the
 * object only when all are found; otherwise it throws a NullPointerException that names the first
 * id not found.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.WidgetEmptyUi;
import ua.lormelor.lormelor.views.WidgetLoading;

public final class FragmentProfileManageSubscriptionBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with id emptyView; list and loading likewise come from recyclerView and
   * loadingView.
   */
  @NonNull
  public final WidgetEmptyUi emptyUi;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final WidgetLoading loading;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProfileManageSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetEmptyUi emptyView, @NonNull RecyclerView recyclerView,
      @NonNull WidgetLoading loadingView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyUi = emptyView;
    this.list = recyclerView;
    this.loading = loadingView;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for it; attaching is done
    // by hand below and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_profile_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileManageSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and goes to the error path with id left at the
    // failing lookup, for example R.id.loadingView when only that view is absent.
    missingId: {
      id = R.id.emptyView;
      WidgetEmptyUi emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      WidgetLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentProfileManageSubscriptionBinding((FrameLayout) rootView, emptyView,
          recyclerView, loadingView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
