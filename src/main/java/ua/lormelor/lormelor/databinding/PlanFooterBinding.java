/*
 * Inflates or wraps the plan_footer layout and exposes its single TextView, footer_text, inside a
 * FrameLayout root. bind throws a NullPointerException naming footer_text when that view is
 * absent. It throws a ClassCastException when the root or the text view has another type.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.lormelor.lormelor.R;

public final class PlanFooterBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView footerText;

  private PlanFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @NonNull
  public static PlanFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind searches the footer root; a requested attach follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_text;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      return new PlanFooterBinding((FrameLayout) rootView, footerText);
    }
    // Reached only when footer_text is missing; the message carries the ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
