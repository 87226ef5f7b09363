/*
 * Binds one horizontal list item layout, R.layout.all_channels_h_item, whose root must be a
 * FrameLayout. bind finds three children in order and returns a binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class AllChannelsHItemBinding {
   private final FrameLayout rootView;
   /**
    * Field names differ from ids: background comes from R.id.block_icon, channelLogo from
    * R.id.channel_icon and foreground from R.id.current. foreground is typed as plain View, so no
    * cast is applied to it.
    */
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
    * For example, if block_icon is found but channel_icon is not, id already holds
    * R.id.channel_icon when the loop of checks falls through, so the message names channel_icon.
    */
   public static AllChannelsHItemBinding bind(View view) {
      int id = R.id.block_icon;
      ImageView background = (ImageView)ViewBindings.findChildViewById(view, R.id.block_icon);
      if (background != null) {
         id = R.id.channel_icon;
         ImageView channelLogo = (ImageView)ViewBindings.findChildViewById(view, R.id.channel_icon);
         if (channelLogo != null) {
            id = R.id.current;
            View foreground = ViewBindings.findChildViewById(view, R.id.current);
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
    * Attaches through addView only when asked, so parent must then be non-null. bind runs
    * afterwards and may still throw with the view already attached.
    */
   public static AllChannelsHItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.all_channels_h_item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
