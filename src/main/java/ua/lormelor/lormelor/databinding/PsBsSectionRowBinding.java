/*
 * Inflates or wraps the ps_bs_section_row layout and exposes a title text, a MaterialButton and a
 * value text found under its LinearLayout root. bind looks up title_text, action_button and
 * value_text in that order. It throws a NullPointerException naming the first one missing, so
 * later IDs are not checked once one fails.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import ua.lormelor.lormelor.R;

public final class PsBsSectionRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView valueText;

  private PsBsSectionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull MaterialButton actionButton, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.valueText = valueText;
  }

  @NonNull
  public static PsBsSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the row is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsBsSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_bs_section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsBsSectionRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      // The view with ID action_button must be a MaterialButton; a plain Button there fails this
      // cast with ClassCastException.
      MaterialButton actionButton = (MaterialButton) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // All three lookups passed; the root must be a LinearLayout for this cast to succeed.
      return new PsBsSectionRowBinding((LinearLayout) rootView, titleText, actionButton, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
