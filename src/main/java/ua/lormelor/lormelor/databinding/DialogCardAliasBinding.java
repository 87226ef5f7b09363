package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the card alias dialog; cancel and save are plain TextViews, not buttons.
 */
public final class DialogCardAliasBinding {
   private final ConstraintLayout rootView;
   public final TextInputEditText aliasInput;
   public final TextView cancelText;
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
    * The buttons id is shared with the add card dialog; a missing view throws NullPointerException
    * naming its resource rather than returning null.
    */
   public static DialogCardAliasBinding bind(View view) {
      int id = 2131361908;
      TextInputEditText aliasInput = (TextInputEditText)ViewBindings.findChildViewById(view, 2131361908);
      if (aliasInput != null) {
         id = 2131361997;
         TextView cancelText = (TextView)ViewBindings.findChildViewById(view, 2131361997);
         if (cancelText != null) {
            id = 2131362438;
            LinearLayout buttons = (LinearLayout)ViewBindings.findChildViewById(view, 2131362438);
            if (buttons != null) {
               id = 2131362625;
               TextView saveText = (TextView)ViewBindings.findChildViewById(view, 2131362625);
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

   /**
    * Inflates unattached and adds to parent only on request, so parent may be null only when
    * attachToParent is false.
    */
   public static DialogCardAliasBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558472, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
