/*
 * Binds three TextViews of the widget_video_description layout. inflate attaches the layout into a
 * caller-supplied parent and binds from that parent. bind looks up description_short_text,
 * genre_text and year_text in that order and builds the instance only if all are present;
 * otherwise it throws, naming the first missing id. The field names do not match the ids they are
 * read from, so check the id in bind before using a field.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;

public final class WidgetVideoDescriptionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind after all three views have been found.
   */
  private WidgetVideoDescriptionBinding(@NonNull View rootView,
      @NonNull TextView descriptionText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static WidgetVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time, since the layout must be attached into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views into parent, which bind then searches.
    inflater.inflate(R.layout.widget_video_description, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetVideoDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first missing view breaks out with its id kept, so only that id is reported.
    missingId: {
      id = R.id.description_short_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // subtitleText holds the view with the id genre_text.
      id = R.id.genre_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // titleText holds the view with the id year_text.
      id = R.id.year_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetVideoDescriptionBinding(rootView, descriptionText, subtitleText, titleText);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
