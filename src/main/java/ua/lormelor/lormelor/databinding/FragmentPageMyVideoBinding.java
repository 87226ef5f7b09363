/*
 * Gives typed access to the two required child views of the fragment_page_my_video layout, whose
 * root is a ConstraintLayout rather than a FrameLayout. inflate builds the tree and passes it to
 * bind. bind resolves both ids once and throws naming the first missing id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import ua.lormelor.lormelor.R;

public final class FragmentPageMyVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Holds the RecyclerView with id tab_layout.
   */
  @NonNull
  public final RecyclerView tabLayout;

  private FragmentPageMyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 promoList, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.pager = promoList;
    this.tabLayout = videoList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is added by hand after inflating.
   */
  @NonNull
  public static FragmentPageMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageMyVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // After a break, id still holds the failed id; for example, a missing pager leaves id equal to
    // R.id.pager.
    missingId: {
      id = R.id.pager;
      ViewPager2 promoList = ViewBindings.findChildViewById(rootView, id);
      if (promoList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new FragmentPageMyVideoBinding((ConstraintLayout) rootView, promoList, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
