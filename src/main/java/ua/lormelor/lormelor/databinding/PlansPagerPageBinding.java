/*
 * Inflates or wraps the plans_pager_page layout and gathers typed references to a plan page's
 * views: an AutofitRecyclerView, title and subtitle texts, an action button and a price text. bind
 * looks these up by ID in order and throws a NullPointerException naming the first missing one.
 * The buttonsLayout field is taken without any lookup, and the same object is also stored as the
 * private root, so both refer to one view.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.AutofitRecyclerView;

public final class PlansPagerPageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitRecyclerView channelsRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView priceText;

  private PlansPagerPageBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitRecyclerView channelsRecycler, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout buttonsLayout,
      @NonNull Button actionButton, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.channelsRecycler = channelsRecycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonsLayout = buttonsLayout;
    this.actionButton = actionButton;
    this.priceText = priceText;
  }

  @NonNull
  public static PlansPagerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansPagerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plans_pager_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansPagerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channels_recycler;
      AutofitRecyclerView channelsRecycler = (AutofitRecyclerView) rootView.findViewById(id);
      if (channelsRecycler == null) {
        break missingId;
      }

      // The title and subtitle are found under plan_title_text and plan_subtitle_text, not under
      // IDs matching the field names.
      id = R.id.plan_title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.plan_subtitle_text;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root layout itself serves as the buttons layout
      LinearLayout buttonsLayout = (LinearLayout) rootView;

      id = R.id.plan_action_button;
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both the root and buttonsLayout. Its cast ran before
      // the button lookup, so a root of another type fails with ClassCastException before
      // plan_action_button or price_text are checked.
      return new PlansPagerPageBinding(buttonsLayout, channelsRecycler, titleText,
          subtitleText, buttonsLayout, actionButton, priceText);
    }
    // For example, with price_text absent, the four earlier lookups and the root cast succeed, and
    // the message names price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
