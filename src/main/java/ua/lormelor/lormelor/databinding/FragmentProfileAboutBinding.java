/*
 * Wraps the fragment_profile_about layout: inflate builds and optionally attaches the tree, and
 * bind finds the list and toolbar views, in that order, under the FrameLayout root. If either is
 * missing, bind stops at the first absent one and throws a NullPointerException carrying its
 * resource name.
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

public final class FragmentProfileAboutBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view found under the list id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A platform android.widget.Toolbar, not the AndroidX class.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentProfileAboutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; the explicit addView below attaches the root,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAboutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; a root that is not a FrameLayout throws
      // ClassCastException from this cast.
      return new FragmentProfileAboutBinding((FrameLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
