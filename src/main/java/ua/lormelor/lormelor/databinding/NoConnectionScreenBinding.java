/*
 * Resolves the views of a ConstraintLayout-rooted screen through bind, which both inflate
 * overloads call after creating the tree without attaching it. bind looks the seven views up in
 * the order of the fields and breaks out at the first one absent, turning its id into the
 * exception message. A binding is produced only when all seven lookups succeed, and its fields are
 * not reassigned afterwards.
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

import butterknife.R;

import ua.lormelor.lormelor.views.LormelorButton;

/**
 * Binding for the no-connection screen: two LormelorButtons, an icon and four texts, all required.
 */
public final class NoConnectionScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton firstButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final LormelorButton secondButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  private NoConnectionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton firstButton, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull LormelorButton secondButton,
      @NonNull ImageView imageView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @NonNull
  public static NoConnectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the screen's root; the parent only shapes
    // its layout params.
    View root = inflater.inflate(2131558683, parent, false);
    // Attaching here needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionScreenBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view that was missing.
    int id;
    missingId: {
      id = 2131361971;
      // Must resolve to the app's LormelorButton type; a plain button with this id fails at runtime.
      LormelorButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362082;
      // If the first button resolves but nothing carries id 2131362082, the message names that
      // id's resource and the second button is never checked.
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362160;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362166;
      // The same type rule as the first button applies: a view of another class under 2131362166
      // throws ClassCastException here instead of reaching the missing-id message.
      LormelorButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.message;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root of another class throws
      // ClassCastException.
      return new NoConnectionScreenBinding((ConstraintLayout) rootView, firstButton,
          firstTextView, secondTextView, secondButton, imageView, thirdTextView, fourthTextView);
    }
    // Turns the failed id into its resource name for the message; an id without a name makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
