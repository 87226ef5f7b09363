/*
 * Inflates or wraps the main_list_footer layout, whose root must be a LinearLayout; it exposes no
 * child views, so bind only checks and casts the root.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.lormelor.lormelor.R;

public final class MainListFooterBinding {
  @NonNull
  private final LinearLayout rootView;

  private MainListFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static MainListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListFooterBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, the only check is that a root was passed; a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainListFooterBinding((LinearLayout) rootView);
  }
}
