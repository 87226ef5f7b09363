/*
 * Binds the four TextViews of the widget_support layout: title, chat, email and phone entries.
 * inflate attaches the layout into a caller-supplied parent and binds from that parent, so the
 * parent acts as the root. bind looks up the four ids in a fixed order and builds the instance
 * only if all are found; otherwise it throws, naming the first missing id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;

public final class WidgetSupportBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView supportChat;

  @NonNull
  public final TextView supportEmail;

  @NonNull
  public final TextView supportPhone;

  @NonNull
  public final TextView supportTitle;

  /**
   * Called only from bind after every view has been found, so none of the fields can be null.
   */
  private WidgetSupportBinding(@NonNull View rootView, @NonNull TextView supportChat,
      @NonNull TextView supportEmail, @NonNull TextView supportPhone,
      @NonNull TextView supportTitle) {
    this.rootView = rootView;
    this.supportChat = supportChat;
    this.supportEmail = supportEmail;
    this.supportPhone = supportPhone;
    this.supportTitle = supportTitle;
  }

  @NonNull
  public static WidgetSupportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument name, since the annotation does not block null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the layout's views into parent, which is why bind is
    // given parent rather than the returned view.
    inflater.inflate(R.layout.widget_support, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first failed lookup breaks out with its id kept in id, so only one missing view is ever
    // reported.
    missingId: {
      // The order is chat, email, phone, title; for example, if email and title are both absent,
      // only support_email is named.
      id = R.id.support_chat;
      TextView supportChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportChat == null) {
        break missingId;
      }

      id = R.id.support_email;
      TextView supportEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      id = R.id.support_phone;
      TextView supportPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportPhone == null) {
        break missingId;
      }

      id = R.id.support_title;
      TextView supportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new WidgetSupportBinding(rootView, supportChat, supportEmail, supportPhone,
          supportTitle);
    }
    // Turns the numeric id into its full resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
