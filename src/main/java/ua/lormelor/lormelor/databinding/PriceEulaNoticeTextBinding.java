/*
 * Inflates or wraps the price_eula_notice_text layout, whose root is itself a TextView. bind does
 * no ID lookup and stores that one view both as the private root and as noticeText.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.lormelor.lormelor.R;

public final class PriceEulaNoticeTextBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noticeText;

  private PriceEulaNoticeTextBinding(@NonNull TextView rootView, @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.noticeText = noticeText;
  }

  @NonNull
  public static PriceEulaNoticeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceEulaNoticeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_eula_notice_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceEulaNoticeTextBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here; a root that is not a
    // TextView fails on the casts below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // noticeText and the root are the same object, so any change made through noticeText applies
    // to the whole inflated layout.
    TextView noticeText = (TextView) rootView;

    return new PriceEulaNoticeTextBinding((TextView) rootView, noticeText);
  }
}
