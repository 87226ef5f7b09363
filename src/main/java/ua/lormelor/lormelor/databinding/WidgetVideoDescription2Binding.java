/*
 * Binds the six TextViews of the widget_video_description_2 layout: title, subtitle, description,
 * duration, genre and year. inflate attaches the layout into a caller-supplied parent and binds
 * from that parent, so the parent becomes the root. bind looks up each id in a fixed order and
 * builds the instance only when all six are found; otherwise it throws, naming the first missing
 * id. This layout takes its title and subtitle from video_title and video_subtitle, not from the
 * title_text and subtitle_text ids used by the pager layouts.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;

public final class WidgetVideoDescription2Binding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yearText;

  /**
   * Only bind calls this, once every lookup has succeeded, so all six fields are non-null.
   */
  private WidgetVideoDescription2Binding(@NonNull View rootView,
      @NonNull TextView descriptionText, @NonNull TextView durationText,
      @NonNull TextView genreText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.genreText = genreText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.yearText = yearText;
  }

  /**
   * The layout's views are attached into parent, so a parent must be supplied.
   */
  @NonNull
  public static WidgetVideoDescription2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for null at run time, which the @NonNull annotation alone does not do.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the views to parent; bind then searches from parent.
    inflater.inflate(R.layout.widget_video_description_2, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetVideoDescription2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block with id holding the failing id; the return inside
    // runs only when nothing failed.
    missingId: {
      // Lookups run description, duration, genre, subtitle, title, year; with duration_text and
      // year_text both absent, only duration_text is named.
      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.genre_text;
      TextView genreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      // subtitleText is read from the id video_subtitle.
      id = R.id.video_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // titleText is read from the id video_title.
      id = R.id.video_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      return new WidgetVideoDescription2Binding(rootView, descriptionText, durationText, genreText,
          subtitleText, titleText, yearText);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
