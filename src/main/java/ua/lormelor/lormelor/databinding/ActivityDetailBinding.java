/*
 * View binding for the activity_detail layout. inflate builds the layout and can add it to a
 * parent. bind finds the one required child, a FragmentContainerView with id nav_host_fragment,
 * and throws a NullPointerException naming that id when it is absent.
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
import ua.lormelor.lormelor.R;

public final class ActivityDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, which is
    // what bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // A failed lookup breaks out with id still set, so the code after the block names exactly that
    // view.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView detailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailFragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityDetailBinding((FrameLayout) rootView, detailFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
