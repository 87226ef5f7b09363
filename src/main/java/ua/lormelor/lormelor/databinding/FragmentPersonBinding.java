/*
 * Wraps the fragment_person layout in a holder of eleven typed view references plus the
 * FrameLayout root. bind looks up eleven ids in order, and the private constructor copies them
 * into fields whose names differ from the ids for several views: subtitle, description and
 * infoText hold the views under name, name_original and story. The first lookup returning null
 * breaks out, and its id is reported by resource name in a NullPointerException.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.R;

public final class FragmentPersonBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under filmography_title; the constructor receives it as description.
   */
  @NonNull
  public final TextView filmographyTitle;

  /**
   * Found under the image_bg id.
   */
  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final WidgetLoading loading;

  /**
   * Holds the TextView found under the name id.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Holds the TextView found under name_original, not a view with a description id.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the TextView found under the story id.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under the videos id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters arrive in lookup order and are assigned by position, so a parameter's name need not
   * match the field it fills; both lists must stay in the same order when a view is added.
   */
  private FragmentPersonBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull ImageView avatar, @NonNull WidgetLoading loading, @NonNull TextView infoText,
      @NonNull TextView countryText, @NonNull ImageView banner,
      @NonNull ScrollView scrollView, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filmographyTitle = description;
    this.imageBg = avatar;
    this.loading = loading;
    this.subtitle = infoText;
    this.description = countryText;
    this.photo = banner;
    this.scrollView = scrollView;
    this.infoText = subtitle;
    this.storyTitle = title;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filmography_title;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The name view is kept in the local infoText and ends up in the subtitle field.
      id = R.id.name;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The name_original view ends up in the description field.
      id = R.id.name_original;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The story view ends up in the infoText field.
      id = R.id.story;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videos;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly, since several neighbours
      // share the TextView or ImageView type and a swap would still compile.
      return new FragmentPersonBinding((FrameLayout) rootView, description, avatar, loading,
          infoText, countryText, banner, scrollView, subtitle, title, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
