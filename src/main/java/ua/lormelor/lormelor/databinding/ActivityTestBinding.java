/*
 * Wraps an inflated activity_test layout in a holder for a DragLayout and four plain Views.
 * inflate passes the root to bind, which looks up the ids in order and throws, naming the first
 * one absent. The four views are typed only as View. Their ids are not uniform: first_view and
 * second_view carry a suffix, while thirdView and fourthView come from third and fourth.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.DragLayout;

public final class ActivityTestBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * Four parameters share type View. Their order follows bind's lookups, not the field order, and
   * a swap would compile.
   */
  private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull DragLayout dragLayout, @NonNull View thirdView,
      @NonNull View fourthView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.dragLayout = dragLayout;
    this.fourthView = fourthView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the throw, with id naming that view.
    missingId: {
      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.third;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.fourth;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityTestBinding((FrameLayout) rootView, firstView, secondView, dragLayout,
          thirdView, fourthView);
    }
    // For example, if first_view, second_view and drag_layout exist but third does not, the
    // message ends in id/third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
