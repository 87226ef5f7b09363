/*
 * Inflates or wraps the price_selection_bottom_sheet layout, whose root is a NestedScrollView, and
 * exposes the LinearLayout content_layout inside it. bind throws a NullPointerException naming
 * content_layout when that view is absent, so a returned binding always carries a content layout.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import ua.lormelor.lormelor.R;

public final class PriceSelectionBottomSheetBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private PriceSelectionBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static PriceSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the scroll view itself; attaching, when asked,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.price_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The content lookup has already passed; the cast still requires the root to be a
      // NestedScrollView.
      return new PriceSelectionBottomSheetBinding((NestedScrollView) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
