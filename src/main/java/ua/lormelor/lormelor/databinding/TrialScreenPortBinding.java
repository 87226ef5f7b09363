/*
 * Binds the trial_screen_port view tree and exposes twelve children through final fields. The root
 * is kept as a plain View with no type check. Both inflate overloads load
 * R.layout.trial_screen_port and hand the root to bind. bind checks every child, the two
 * guidelines included, in a fixed order and throws on the first one that is absent. Once built, an
 * instance never changes its references.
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
import androidx.constraintlayout.widget.Guideline;

import ua.lormelor.lormelor.R;

public final class TrialScreenPortBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout firstLayout;

  /**
   * Required in this binding, unlike the nullable guideline in TrialScreenBinding; bind throws
   * when it is absent.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final FrameLayout infoView;

  @NonNull
  public final TextView thirdText;

  /**
   * Private, so bind is the only caller. Arguments follow this parameter list, not the field
   * order; for example, infoView comes after both guidelines here but is assigned last but one.
   */
  private TrialScreenPortBinding(@NonNull View rootView, @NonNull TextView actionText,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull FrameLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull FrameLayout infoView, @NonNull View separatorView, @NonNull TextView labelText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.firstLayout = firstLayout;
    this.firstGuideline = firstGuideline;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.labelText = labelText;
    this.secondGuideline = secondGuideline;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.separatorView = separatorView;
    this.infoView = infoView;
    this.thirdText = thirdText;
  }

  @NonNull
  public static TrialScreenPortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialScreenPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is held back and done below. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.trial_screen_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialScreenPortBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    // Each step writes its id before the lookup, so a break leaves id naming the view that was
    // missing. For example, if secondLayout is present but firstGuideline is not, id holds
    // R.id.firstGuideline when the block exits.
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

      // Checked like every other child, so a tree without guidelines, which TrialScreenBinding
      // would accept, is rejected here.
      id = R.id.firstGuideline;
      Guideline firstGuideline = rootView.findViewById(id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.secondGuideline;
      Guideline secondGuideline = rootView.findViewById(id);
      if (secondGuideline == null) {
        break missingId;
      }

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

      // All twelve children are non-null at this point, matching the @NonNull on every field.
      return new TrialScreenPortBinding(rootView, actionText, firstText, secondText, thirdText,
          firstLayout, secondLayout, firstGuideline, secondGuideline, infoView, separatorView,
          labelText, fourthText);
    }
    // Reached only through a break. The id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
