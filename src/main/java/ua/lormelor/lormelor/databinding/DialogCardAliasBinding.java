/*
 * Binds the card alias dialog layout, R.layout.dialog_card_alias, under a ConstraintLayout root.
 * bind finds four children in order, an input field, two text views and their container, and
 * throws a NullPointerException naming the first missing id. inflate builds the layout, optionally
 * attaches it, then delegates to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class DialogCardAliasBinding {
   private final ConstraintLayout rootView;
   public final TextInputEditText aliasInput;
   /**
    * Bound from R.id.cancel_button but typed TextView, so the layout may use a TextView or any
    * subclass such as Button; saveText likewise comes from R.id.ok_button.
    */
   public final TextView cancelText;
   /**
    * Bound from R.id.linearLayout, not from an id matching the field name.
    */
   public final LinearLayout buttons;
   public final TextView saveText;

   private DialogCardAliasBinding(ConstraintLayout rootView, TextInputEditText aliasInput, TextView cancelText, LinearLayout buttons, TextView saveText) {
      this.rootView = rootView;
      this.aliasInput = aliasInput;
      this.cancelText = cancelText;
      this.buttons = buttons;
      this.saveText = saveText;
   }

   /**
    * Order is alias_input, cancel_button, linearLayout, ok_button. For example, if only ok_button
    * is missing, id holds R.id.ok_button when the exception message is built.
    */
   public static DialogCardAliasBinding bind(View view) {
      int id = R.id.alias_input;
      TextInputEditText aliasInput = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.alias_input);
      if (aliasInput != null) {
         id = R.id.cancel_button;
         TextView cancelText = (TextView)ViewBindings.findChildViewById(view, R.id.cancel_button);
         if (cancelText != null) {
            id = R.id.linearLayout;
            LinearLayout buttons = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linearLayout);
            if (buttons != null) {
               id = R.id.ok_button;
               TextView saveText = (TextView)ViewBindings.findChildViewById(view, R.id.ok_button);
               if (saveText != null) {
                  return new DialogCardAliasBinding((ConstraintLayout)view, aliasInput, cancelText, buttons, saveText);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static DialogCardAliasBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogCardAliasBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so that attachment, when requested, happens once through addView,
      // which requires a non-null parent.
      View view = inflater.inflate(R.layout.dialog_card_alias, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
