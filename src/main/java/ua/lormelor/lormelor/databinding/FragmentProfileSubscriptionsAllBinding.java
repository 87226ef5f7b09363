/*
 * Binds the fragment_profile_subscriptions_all layout: a FrameLayout root, a WidgetLoading with id
 * loading and a RecyclerView with id subscriptions. inflate creates the layout and calls bind,
 * which throws a NullPointerException naming the first id it cannot find.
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

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.R;

public final class FragmentProfileSubscriptionsAllBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetLoading loading;

  /**
   * Holds the RecyclerView whose id is subscriptions.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileSubscriptionsAllBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetLoading loading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSubscriptionsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSubscriptionsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Attaching, if asked
    // for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_subscriptions_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  @NonNull
  public static FragmentProfileSubscriptionsAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loading is checked before subscriptions, so if both are missing the message names loading.
      id = R.id.loading;
      WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.subscriptions;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentProfileSubscriptionsAllBinding((FrameLayout) rootView, loading,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
