/*
 * Wraps an inflated activity_select_user_profile layout in a holder for three profile cards, an
 * avatar image and two profile texts. inflate hands the new root to bind, which finds each
 * required id in order and throws, naming the first one absent. contentLayout is not looked up by
 * id. It is the root itself, so it and the private root refer to the same ConstraintLayout.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;

public final class ActivitySelectUserProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, so changes made through it apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView profileCard1;

  @NonNull
  public final CardView profileCard2;

  @NonNull
  public final CardView profileCard3;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileSubtitle;

  /**
   * The three cards share CardView and the two texts share TextView. Their argument order must
   * match bind's lookups, because a swap would compile.
   */
  private ActivitySelectUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView profileCard1,
      @NonNull CardView profileCard2, @NonNull CardView profileCard3,
      @NonNull ImageView avatarImage, @NonNull TextView profileName,
      @NonNull TextView profileSubtitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.profileCard1 = profileCard1;
    this.profileCard2 = profileCard2;
    this.profileCard3 = profileCard3;
    this.profileName = profileName;
    this.profileSubtitle = profileSubtitle;
  }

  @NonNull
  public static ActivitySelectUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_select_user_profile, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check can report anything.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.profileCard1;
      CardView profileCard1 = ViewBindings.findChildViewById(rootView, id);
      if (profileCard1 == null) {
        break missingId;
      }

      id = R.id.profileCard2;
      CardView profileCard2 = ViewBindings.findChildViewById(rootView, id);
      if (profileCard2 == null) {
        break missingId;
      }

      id = R.id.profileCard3;
      CardView profileCard3 = ViewBindings.findChildViewById(rootView, id);
      if (profileCard3 == null) {
        break missingId;
      }

      id = R.id.profile_avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_subtitle;
      TextView profileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSubtitle == null) {
        break missingId;
      }

      return new ActivitySelectUserProfileBinding((ConstraintLayout) rootView, contentLayout,
          profileCard1, profileCard2, profileCard3, avatarImage, profileName, profileSubtitle);
    }
    // For example, if profileCard1 and profileCard2 exist but profileCard3 does not, id still
    // equals R.id.profileCard3 and the message ends in id/profileCard3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
