/*
 * Inflates or wraps the material_drawer_header layout and collects typed references to ten views
 * inside its FrameLayout root. Among them are four BezelImageView pictures, two text views, two
 * layouts and two plain image views. The static inflate overloads funnel into bind, which resolves
 * every ID with findViewById in field order. It either builds the binding in one constructor call
 * or throws a NullPointerException naming the first ID it could not resolve. Callers reach the
 * views through the public final fields, while the root itself is held privately.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikepenz.materialdrawer.view.BezelImageView;

import ua.lormelor.lormelor.R;

public final class MaterialDrawerHeaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BezelImageView profileImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final BezelImageView firstAccountImage;

  @NonNull
  public final BezelImageView secondAccountImage;

  @NonNull
  public final BezelImageView thirdAccountImage;

  @NonNull
  public final LinearLayout accountsLayout;

  @NonNull
  public final ImageView arrowImage;

  private MaterialDrawerHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView backgroundImage,
      @NonNull BezelImageView profileImage, @NonNull TextView nameText,
      @NonNull TextView emailText, @NonNull BezelImageView firstAccountImage,
      @NonNull BezelImageView secondAccountImage, @NonNull BezelImageView thirdAccountImage,
      @NonNull LinearLayout accountsLayout, @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.backgroundImage = backgroundImage;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.firstAccountImage = firstAccountImage;
    this.secondAccountImage = secondAccountImage;
    this.thirdAccountImage = thirdAccountImage;
    this.accountsLayout = accountsLayout;
    this.arrowImage = arrowImage;
  }

  @NonNull
  public static MaterialDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so the root receives no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching because LayoutInflater returns the parent, not the
    // inflated view, when asked to attach; bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.material_drawer_header, parent, false);
    // A true flag with a null parent makes this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // of the view that came back null, which the code after the block reports.
    missingId: {
      id = R.id.header_layout;
      // Each cast must match the view class used in the layout; a mismatch raises
      // ClassCastException here rather than the missing-ID error.
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.profile_image;
      BezelImageView profileImage = (BezelImageView) rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = (TextView) rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.first_account_image;
      BezelImageView firstAccountImage = (BezelImageView) rootView.findViewById(id);
      if (firstAccountImage == null) {
        break missingId;
      }

      id = R.id.second_account_image;
      BezelImageView secondAccountImage = (BezelImageView) rootView.findViewById(id);
      if (secondAccountImage == null) {
        break missingId;
      }

      id = R.id.third_account_image;
      BezelImageView thirdAccountImage = (BezelImageView) rootView.findViewById(id);
      if (thirdAccountImage == null) {
        break missingId;
      }

      id = R.id.accounts_layout;
      LinearLayout accountsLayout = (LinearLayout) rootView.findViewById(id);
      if (accountsLayout == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      // All ten lookups passed; the root must be a FrameLayout for this cast to succeed.
      return new MaterialDrawerHeaderBinding((FrameLayout) rootView, headerLayout, backgroundImage,
          profileImage, nameText, emailText, firstAccountImage, secondAccountImage,
          thirdAccountImage, accountsLayout, arrowImage);
    }
    // Only reached through a break. For example, if email_text is absent, the four lookups before
    // it succeed, the ones after are skipped, and the message names the email_text resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
