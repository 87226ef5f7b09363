/*
 * Binds a profile header laid out in a ConstraintLayout: three image views, two MaterialCardView
 * containers and three text views, all required. bind resolves them in the alphabetical order of
 * their id constants and stops at the first one missing, throwing a NullPointerException with its
 * resource name. The private constructor receives them in that lookup order, which differs from
 * the field order. The inflate overloads only build the view tree and delegate to bind.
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

import com.google.android.material.card.MaterialCardView;
import ua.lormelor.lormelor.R;

/**
 * Instances are created only inside bind, so every field is non-null once construction succeeds.
 */
public final class ItemProfileHeadBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final MaterialCardView settingsCard;

  /**
   * Argument order is avatar, editButton, avatarCard, settingsCard, name, badge, email, phone.
   * Several share a type, so the compiler will not catch a swap between them.
   */
  private ItemProfileHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView editButton, @NonNull MaterialCardView avatarCard,
      @NonNull MaterialCardView settingsCard, @NonNull TextView name, @NonNull ImageView badge,
      @NonNull TextView email, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.badge = badge;
    this.editButton = editButton;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.settingsCard = settingsCard;
  }

  @NonNull
  public static ItemProfileHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching is done explicitly below and
    // dereferences parent.
    View root = inflater.inflate(R.layout.item_profile_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // Every step records id before its lookup, so a break leaves the block with the id that
    // failed.
    missingId: {
      id = R.id.ic_info;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon_kids;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.kins_profile_card;
      // The card lookups are cast on assignment. A child of another class with this id throws
      // ClassCastException instead of breaking out.
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.main_profile_card;
      MaterialCardView settingsCard = ViewBindings.findChildViewById(rootView, id);
      if (settingsCard == null) {
        break missingId;
      }

      id = R.id.profile_abrev;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ItemProfileHeadBinding((ConstraintLayout) rootView, avatar, editButton, avatarCard,
          settingsCard, name, badge, email, phone);
    }
    // For example, if the first four lookups succeed but profile_abrev is absent, id holds
    // profile_abrev and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
