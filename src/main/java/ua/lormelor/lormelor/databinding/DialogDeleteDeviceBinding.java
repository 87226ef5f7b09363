/*
 * Binds a delete-device dialog layout containing a button, a list, an image, a title, a message
 * and a container layout. The inflate overloads build the tree and pass its root to bind. bind
 * finds each child by ID in turn and builds the binding only if all six exist. Otherwise it
 * throws, naming the first ID that was not found. The stored root is the ConstraintLayout that
 * bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.LormelorButton;

public final class DialogDeleteDeviceBinding {
  /**
   * Set from the root passed to bind, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton button;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The list view in this dialog; bind requires it and throws if it is absent.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private DialogDeleteDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton button, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView imageView,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for it
    // without adding the view. The addView below then attaches the root only on request, and
    // parent must not be null in that case.
    View root = inflater.inflate(2131558476, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDeviceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The checks run in field-assignment order, button first and title last. If only the title
    // were missing, all five earlier lookups would succeed and the exception would name the
    // title's ID.
    missingId: {
      id = 2131362052;
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362087;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362133;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups have succeeded.
      return new DialogDeleteDeviceBinding((ConstraintLayout) rootView, button, linearLayout,
          recyclerView, imageView, messageText, titleText);
    }
    // id still holds the value from the failed lookup, because every break happens right after
    // that ID is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
