/*
 * Wraps an inflated trial_screen view tree and resolves each named child once by id, so callers
 * reach the children through final fields instead of repeated lookups. Both inflate overloads load
 * R.layout.trial_screen and hand the root to bind, which can also be called on its own for a tree
 * that is already inflated. bind checks the required children in a fixed order and throws on the
 * first one that is absent. The two guidelines are looked up without any check and stay null when
 * the tree lacks them.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import ua.lormelor.lormelor.R;

public final class TrialScreenBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView firstText;

  /**
   * Null whenever the bound tree has no view with this id, because bind never rejects its absence.
   */
  @Nullable
  public final Guideline firstGuideline;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView labelText;

  @Nullable
  public final Guideline secondGuideline;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView thirdText;

  /**
   * Private, so every instance comes from bind with each non-null argument already checked. The
   * parameter order differs from the field order, so arguments are matched by position in this
   * list.
   */
  private TrialScreenBinding(@NonNull View rootView, @NonNull TextView actionText,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @Nullable Guideline firstGuideline, @Nullable Guideline secondGuideline,
      @NonNull TextView infoView, @NonNull View separatorView, @NonNull TextView labelText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.firstText = firstText;
    this.firstGuideline = firstGuideline;
    this.firstLayout = firstLayout;
    this.fourthText = fourthText;
    this.infoView = infoView;
    this.labelText = labelText;
    this.secondGuideline = secondGuideline;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.separatorView = separatorView;
    this.thirdText = thirdText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent's type
    // without attaching; the attach happens separately below. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.trial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialScreenBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming that view. For example, if firstText and infoView are both absent, the
    // message names firstText, because it is checked earlier.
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
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      // The guidelines are optional in this layout.
      Guideline firstGuideline = rootView.findViewById(R.id.firstGuideline);
      // These lookups leave id untouched, so a later failure still reports its own id rather than
      // a guideline's.
      Guideline secondGuideline = rootView.findViewById(R.id.secondGuideline);

      id = R.id.infoView;
      TextView infoView = rootView.findViewById(id);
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

      return new TrialScreenBinding(rootView, actionText, firstText, secondText, thirdText,
          firstLayout, secondLayout, firstGuideline, secondGuideline, infoView, separatorView,
          labelText, fourthText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
