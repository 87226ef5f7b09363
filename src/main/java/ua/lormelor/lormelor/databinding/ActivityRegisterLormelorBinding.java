/*
 * Wraps an inflated activity_register_lormelor layout in a holder for its three buttons, email,
 * phone and password inputs, their wrapping layouts, a terms text and a footer. inflate hands the
 * new root to bind. bind looks up the required ids in a fixed order, throws on the first one
 * absent, and otherwise builds the holder in one step. Field names and ids do not always match:
 * buttonPrimary comes from button and formLayout from linear_layout.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputEditText;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.views.LormelorLogo;
import ua.lormelor.lormelor.views.LormelorTextInputLayout;

/**
 * Holds the views of R.layout.activity_register_lormelor. logo is the only member that may be null;
 * every other view must exist in the layout.
 */
public final class ActivityRegisterLormelorBinding {
  /**
   * Typed as ConstraintLayout through a cast in bind, so the layout root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LormelorButton buttonPrimary;

  @NonNull
  public final LormelorButton buttonSecondary;

  @NonNull
  public final LormelorButton buttonTertiary;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final LormelorTextInputLayout emailLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * A null here means the layout had no view with id logo, not that a lookup failed. Check it
   * before each use.
   */
  @Nullable
  public final LormelorLogo logo;

  @NonNull
  public final TextInputEditText passwordConfirmInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaskedEditText phoneInput;

  @NonNull
  public final LormelorTextInputLayout phoneLayout;

  @NonNull
  public final TextView termsText;

  /**
   * The parameters follow the lookup order in bind(). Several share the types LormelorButton or
   * TextInputEditText, so a swapped argument would compile without error.
   */
  private ActivityRegisterLormelorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LormelorButton buttonPrimary, @NonNull LormelorButton buttonSecondary,
      @NonNull LormelorButton buttonTertiary, @NonNull TextInputEditText emailInput,
      @NonNull LormelorTextInputLayout emailLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText passwordConfirmInput, @NonNull MaskedEditText phoneInput,
      @NonNull LormelorTextInputLayout phoneLayout, @NonNull LinearLayout formLayout,
      @NonNull TextView termsText, @Nullable LormelorLogo logo,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.footerLayout = footerLayout;
    this.formLayout = formLayout;
    this.logo = logo;
    this.passwordConfirmInput = passwordConfirmInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.termsText = termsText;
  }

  @NonNull
  public static ActivityRegisterLormelorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterLormelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root itself; attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_register_lormelor, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterLormelorBinding bind(@NonNull View rootView) {
    // Set only for required lookups. The optional logo lookup passes R.id.logo directly, so id
    // never points at logo when the throw runs.
    int id;
    // A failed required lookup breaks here to the throw, skipping the constructor call.
    missingId: {
      // The plain id button feeds buttonPrimary, while the other two buttons use suffixed ids.
      id = R.id.button;
      LormelorButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      LormelorButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.button_tertiary;
      LormelorButton buttonTertiary = ViewBindings.findChildViewById(rootView, id);
      if (buttonTertiary == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LormelorTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_confirm_input;
      TextInputEditText passwordConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      MaskedEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LormelorTextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The id linear_layout fills formLayout. Renaming that id in the layout breaks this lookup
      // even though the field name gives no hint.
      id = R.id.linear_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Optional view: may be absent from this layout
      LormelorLogo logo = ViewBindings.findChildViewById(rootView, R.id.logo);

      // Looked up after logo but still required: a missing footer throws, while logo's absence
      // never does.
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // after every lookup succeeded.
      return new ActivityRegisterLormelorBinding((ConstraintLayout) rootView, buttonPrimary,
          buttonSecondary, buttonTertiary, emailInput, emailLayout, passwordInput,
          passwordConfirmInput, phoneInput, phoneLayout, formLayout, termsText, logo,
          footerLayout);
    }
    // For example, if password_input is found but password_confirm_input is not, id equals
    // R.id.password_confirm_input and the message ends in id/password_confirm_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
