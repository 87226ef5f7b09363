/*
 * Binds a FrameLayout-rooted view with two image views and three text views. Both inflate
 * overloads build the tree and pass it to bind, and bind may also be called directly on a tree
 * inflated elsewhere. Construction succeeds only when all five lookups do; otherwise bind throws a
 * NullPointerException naming the first missing view.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class PlayerErrorViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  private PlayerErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView firstTextView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @NonNull
  public static PlayerErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return this view's root, with the parent used only for
    // layout params.
    View root = inflater.inflate(2131558700, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerErrorViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break, it identifies the missing
    // view.
    int id;
    missingId: {
      id = 2131361840;
      // Order decides the report: if id 2131361840 resolves but 2131362020 does not, the message
      // names 2131362020's resource and the message and title lookups are skipped.
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362020;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362214;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every child is found and throws ClassCastException for a
      // root of another class.
      return new PlayerErrorViewBinding((FrameLayout) rootView, firstTextView, firstImageView,
          secondImageView, secondTextView, thirdTextView);
    }
    // Only a break reaches here; the failed id's resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
