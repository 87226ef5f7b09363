/*
 * Binds the trial_screen_land view tree, whose root must be a ConstraintLayout, and exposes its
 * required children through final fields. Both inflate overloads load R.layout.trial_screen_land
 * and pass the root to bind. bind checks each child in a fixed order and throws on the first one
 * that is absent. No child is optional here. firstLayout and infoView resolve as FrameLayout, and
 * contentLayout is the root itself rather than a looked-up child.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.lormelor.R;

public final class TrialScreenLandBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  /**
   * Same object as rootView; bind does no separate search for this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout infoView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView thirdText;

  /**
   * Private, so every instance comes from bind with all arguments already checked non-null.
   */
  private TrialScreenLandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull FrameLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout infoView,
      @NonNull View separatorView, @NonNull TextView labelText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.labelText = labelText;
    this.infoView = infoView;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.separatorView = separatorView;
    this.thirdText = thirdText;
  }

  @NonNull
  public static TrialScreenLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialScreenLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it.
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.trial_screen_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but the cast runs only after the first six lookups
   * succeed. A wrong root type that also lacks actionText therefore reports the missing view,
   * while a complete tree with a wrong root type fails with ClassCastException.
   */
  @NonNull
  public static TrialScreenLandBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so at a break it names the first absent view in this order.
    // For example, if secondText and labelText are both missing, the message names secondText.
    missingId: {
      id = R.id.actionText;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      FrameLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root view itself is the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The cast above assigns nothing to id, so a failure from here on still reports the id of
      // the view being looked up.
      id = R.id.infoView;
      FrameLayout infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      // contentLayout fills both the root and the contentLayout argument, so the two fields hold
      // the same object.
      return new TrialScreenLandBinding(contentLayout, actionText, firstText, secondText,
          thirdText, firstLayout, secondLayout, contentLayout, infoView, separatorView, labelText,
          fourthText);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // reads by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
