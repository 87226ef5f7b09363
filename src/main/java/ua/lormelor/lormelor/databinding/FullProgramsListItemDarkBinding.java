/*
 * Binds the full_programs_list_item_dark layout, whose root must be a ConstraintLayout. inflate
 * creates the tree; bind then fetches four images and two texts in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;

public final class FullProgramsListItemDarkBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id R.id.arhive. The other image fields come from R.id.image2, image3 and
   * image4.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Holds the view with id R.id.text; text2 holds R.id.text2.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private FullProgramsListItemDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static FullProgramsListItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullProgramsListItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for LayoutParams. addView below attaches it when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.full_programs_list_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullProgramsListItemDarkBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the failing id, which the code after the block turns into the
    // error message.
    missingId: {
      id = R.id.arhive;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six views are found.
      return new FullProgramsListItemDarkBinding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
