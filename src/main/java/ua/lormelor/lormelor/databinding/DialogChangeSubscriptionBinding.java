/*
 * Gives typed access to a subscription-change dialog layout with two buttons and seven other
 * required children. inflate builds the tree from a layout resource, optionally adds it to a
 * parent, then calls bind. bind looks up each child in a fixed order and either builds the binding
 * or throws for the first ID it cannot find. The binding keeps only the root and the views found
 * beneath it, and getRoot returns that same root to whoever displays the dialog.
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

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.LormelorButton;

public final class DialogChangeSubscriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton button1;

  @NonNull
  public final LormelorButton button2;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Filled from the constructor argument named textView3, which bind finds under its own ID and
   * not under either textView1's or textView2's.
   */
  @NonNull
  public final TextView changePrice;

  @NonNull
  public final TextView titleText;

  private DialogChangeSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull LormelorButton button1,
      @NonNull LormelorButton button2, @NonNull TextView textView3, @NonNull ImageView imageView,
      @NonNull LinearLayout contentLayout, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.button1 = button1;
    this.button2 = button2;
    this.changePrice = textView3;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, typed as the ConstraintLayout it was cast
    // to.
    return rootView;
  }

  @NonNull
  public static DialogChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built against it. Attachment is
    // done separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558474, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order of the assignments below, so that order decides which ID the error
    // names when several children are missing. For example, with textView2 and button1 both
    // missing, textView2 is checked first and its ID is the one reported.
    missingId: {
      id = 2131361904;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131361905;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131361980;
      LormelorButton button1 = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131361981;
      LormelorButton button2 = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131362018;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362438;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // The constructor parameters are positional and ordered differently from the field
      // declarations, so any new view must be added at the same position in both this call and the
      // constructor signature.
      return new DialogChangeSubscriptionBinding((ConstraintLayout) rootView, textView1, textView2,
          button1, button2, textView3, imageView, contentLayout, messageText, titleText);
    }
    // getResourceName turns the numeric id back into its resource name, so the error message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
