/*
 * Binds a dialog layout with a ConstraintLayout root. inflate builds layout 2131558471, and bind
 * looks up five children in order, returning a binding only when all are present. Otherwise bind
 * throws a NullPointerException naming the first missing id. The children are exposed as final
 * fields, and the root is available through getRoot.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.LormelorButton;

/**
 * Typed references to the add card dialog; both buttons are LormelorButton views.
 */
public final class DialogAddCardBinding {
   private final ConstraintLayout rootView;
   public final LormelorButton cancelButton;
   public final LinearLayout buttons;
   public final TextView message;
   public final LormelorButton okButton;
   public final TextView title;

   private DialogAddCardBinding(ConstraintLayout rootView, LormelorButton cancelButton, LinearLayout buttons, TextView message, LormelorButton okButton, TextView title) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.buttons = buttons;
      this.message = message;
      this.okButton = okButton;
      this.title = title;
   }

   /**
    * Lookups go cancelButton, buttons, message, okButton, title, and id is set before each one.
    * For example, if the first three are found but okButton is not, the exception names the
    * okButton id.
    */
   public static DialogAddCardBinding bind(View view) {
      int id = 2131362408;
      LormelorButton cancelButton = (LormelorButton)ViewBindings.findChildViewById(view, 2131362408);
      if (cancelButton != null) {
         id = 2131362438;
         LinearLayout buttons = (LinearLayout)ViewBindings.findChildViewById(view, 2131362438);
         if (buttons != null) {
            id = R.id.message;
            TextView message = (TextView)ViewBindings.findChildViewById(view, R.id.message);
            if (message != null) {
               id = 2131362685;
               LormelorButton okButton = (LormelorButton)ViewBindings.findChildViewById(view, 2131362685);
               if (okButton != null) {
                  id = butterknife.R.id.title;
                  TextView title = (TextView)ViewBindings.findChildViewById(view, butterknife.R.id.title);
                  if (title != null) {
                     // Casting the root to ConstraintLayout throws ClassCastException if the
                     // layout's root is another type, even after all five children were found.
                     return new DialogAddCardBinding((ConstraintLayout)view, cancelButton, buttons, message, okButton, title);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static DialogAddCardBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Returns the same ConstraintLayout that was passed to bind.
    */
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * parent is used for layout params during inflation but is attached only through addView, so it
    * must be non-null when attachToParent is true. bind then runs on the already attached view.
    */
   public static DialogAddCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558471, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
