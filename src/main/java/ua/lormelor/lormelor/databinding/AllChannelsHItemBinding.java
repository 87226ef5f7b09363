package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the three required children of one horizontal channel item.
 */
public final class AllChannelsHItemBinding {
   private final FrameLayout rootView;
   public final ImageView background;
   public final ImageView channelLogo;
   public final View foreground;

   private AllChannelsHItemBinding(FrameLayout rootView, ImageView background, ImageView channelLogo, View foreground) {
      this.rootView = rootView;
      this.background = background;
      this.channelLogo = channelLogo;
      this.foreground = foreground;
   }

   /**
    * Same view ids as the vertical item, so both item layouts must declare all three children; the
    * root has to be a FrameLayout.
    */
   public static AllChannelsHItemBinding bind(View view) {
      int id = 2131361949;
      ImageView background = (ImageView)ViewBindings.findChildViewById(view, 2131361949);
      if (background != null) {
         id = 2131362020;
         ImageView channelLogo = (ImageView)ViewBindings.findChildViewById(view, 2131362020);
         if (channelLogo != null) {
            id = 2131362102;
            View foreground = ViewBindings.findChildViewById(view, 2131362102);
            if (foreground != null) {
               return new AllChannelsHItemBinding((FrameLayout)view, background, channelLogo, foreground);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AllChannelsHItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Layout is added to parent only after inflation; passing parent still lets the inflater build
    * the correct layout params.
    */
   public static AllChannelsHItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558446, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
