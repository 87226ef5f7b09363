/*
 * Inflates or wraps the ps_bs_section_title layout and exposes an IconicsImageView and a title
 * TextView found under its LinearLayout root. bind resolves icon_view first and title_text second.
 * It throws a NullPointerException naming whichever of the two is missing first.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikepenz.iconics.view.IconicsImageView;

import ua.lormelor.lormelor.R;

public final class PsBsSectionTitleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView iconView;

  @NonNull
  public final TextView titleText;

  private PsBsSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView iconView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @NonNull
  public static PsBsSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsBsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind searches the title root rather than the parent;
    // attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_bs_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsBsSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      // The icon_view element must be an IconicsImageView, or this cast throws ClassCastException
      // before title_text is checked.
      IconicsImageView iconView = (IconicsImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PsBsSectionTitleBinding((LinearLayout) rootView, iconView, titleText);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
