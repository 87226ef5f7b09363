/*
 * Binds a person row that has a LinearLayout root, an optional image and two required text views.
 * inflate creates the view tree from a raw layout id and passes it to bind. bind resolves the
 * children in a fixed order and stops at the first required one that is absent, reporting its
 * resource name in a NullPointerException.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ItemPersonBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds whatever the image lookup returned, so it is null when the layout has no child with that
   * id. Check it before use.
   */
  @Nullable
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  private ItemPersonBinding(@NonNull LinearLayout rootView, @Nullable ImageView image,
      @NonNull TextView name, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root correct layout params, and attaching is left to addView
    // below.
    View root = inflater.inflate(2131558579, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // The image view is not required.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);

      // Overwriting id before any break can happen means the image id is never the one reported as
      // missing. Only the name and subtitle lookups can end the block early.
      id = 2131362574;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131362977;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemPersonBinding((LinearLayout) rootView, image, name, subtitle);
    }
    // For example, if name resolves but subtitle does not, id still holds the subtitle id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
