/*
 * Binds the three child views of the fragment_profile_devices layout (a list, a loading widget and
 * a toolbar) to non-null fields under a FrameLayout root. inflate builds the layout and passes its
 * root to bind. bind looks up each id in turn and either builds the object or throws a
 * NullPointerException naming the first id not found.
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
import ua.lormelor.lormelor.views.WidgetLoading;

public final class FragmentProfileDevicesBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with id recyclerView; loading likewise comes from loadingView.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final WidgetLoading loading;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProfileDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull WidgetLoading loadingView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = recyclerView;
    this.loading = loadingView;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      return new FragmentProfileDevicesBinding((FrameLayout) rootView, recyclerView, loadingView,
          toolbar);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
