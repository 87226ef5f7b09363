/*
 * Binds a channel-quality dialog layout whose root is a FrameLayout. One of its twelve view fields
 * is that root itself. inflate creates the tree and passes it to bind. bind finds ten children by
 * ID and reuses the root as the content frame, so getRoot and contentFrame return the same object.
 * If a required child is absent, bind stops at the first one and throws with its resource name
 * instead of returning a partly filled binding.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChannelQualityBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as getRoot, because bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Typed as View, so bind accepts any widget type under this ID without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout guideline found inside the tree; bind requires it like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titleText;

  private DialogChannelQualityBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView imageView, @NonNull FrameLayout contentFrame,
      @NonNull Guideline guideline, @NonNull ConstraintLayout infoLayout, @NonNull View divider,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.contentFrame = contentFrame;
    this.guideline = guideline;
    this.infoLayout = infoLayout;
    this.divider = divider;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that contentFrame also points to.
    return rootView;
  }

  @NonNull
  public static DialogChannelQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only shapes layout params. The conditional addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so if a lookup fails the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogChannelQualityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Only titleText and imageView are checked before the root cast on the next lines. The
    // remaining lookups run after that cast.
    missingId: {
      id = 2131361937;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362052;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself doubles as the content frame.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // The root has already been cast to FrameLayout above. A root of another type therefore
      // throws ClassCastException before this lookup, and no missing child after this point is
      // reported in that case.
      id = 2131362325;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362642;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362653;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362814;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362815;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131363008;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363012;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Repeats the FrameLayout cast, which cannot fail here because the same cast already
      // succeeded for contentFrame.
      return new DialogChannelQualityBinding((FrameLayout) rootView, titleText, imageView,
          contentFrame, guideline, infoLayout, divider, linearLayout, recyclerView, textView1,
          textView2, textView3);
    }
    // Runs only after a break, with id left at the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
