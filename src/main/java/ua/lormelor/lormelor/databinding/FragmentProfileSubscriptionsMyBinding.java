/*
 * Binds the fragment_profile_subscriptions_my layout, whose root is a ConstraintLayout, to a list,
 * a loading widget, a login button and its container. inflate inflates the layout, attaches it if
 * asked, then calls bind. bind finds each view by id in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.R;

public final class FragmentProfileSubscriptionsMyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds login_button; loginContainer below holds login_container.
   */
  @NonNull
  public final LormelorButton button;

  @NonNull
  public final WidgetLoading loading;

  /**
   * Holds the RecyclerView with id list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout loginContainer;

  /**
   * Arguments follow lookup order (list, loading, login_button, login_container) rather than field
   * order, and recyclerView is stored as list.
   */
  private FragmentProfileSubscriptionsMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull WidgetLoading loading,
      @NonNull LormelorButton button, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.button = button;
    this.loading = loading;
    this.list = recyclerView;
    this.loginContainer = linearLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSubscriptionsMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSubscriptionsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root itself. addView is the only attaching
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_subscriptions_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  @NonNull
  public static FragmentProfileSubscriptionsMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login_button;
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Requires the layout's top-level element to be a ConstraintLayout; otherwise the cast
      // throws ClassCastException.
      return new FragmentProfileSubscriptionsMyBinding((ConstraintLayout) rootView, recyclerView,
          loading, button, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
