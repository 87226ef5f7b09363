/*
 * Binds one vertical list item layout, R.layout.all_channels_v_item, with a FrameLayout root. bind
 * resolves three child views in a fixed order and returns a binding only when none is missing. A
 * missing view raises a NullPointerException carrying that view's resource name.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class AllChannelsVItemBinding {
   private final FrameLayout rootView;
   /**
    * Bound from R.id.block_icon; channelLogo comes from R.id.channel_icon and foreground from
    * R.id.current. foreground is a plain View and is taken without a cast, so any view class is
    * accepted there.
    */
   public final ImageView background;
   public final ImageView channelLogo;
   public final View foreground;

   private AllChannelsVItemBinding(FrameLayout rootView, ImageView background, ImageView channelLogo, View foreground) {
      this.rootView = rootView;
      this.background = background;
      this.channelLogo = channelLogo;
      this.foreground = foreground;
   }

   /**
    * id is reassigned before each lookup, so on failure it names the first absent child. The final
    * cast of view to FrameLayout throws ClassCastException if the root has another type.
    */
   public static AllChannelsVItemBinding bind(View view) {
      int id = R.id.block_icon;
      ImageView background = (ImageView)ViewBindings.findChildViewById(view, R.id.block_icon);
      if (background != null) {
         id = R.id.channel_icon;
         ImageView channelLogo = (ImageView)ViewBindings.findChildViewById(view, R.id.channel_icon);
         if (channelLogo != null) {
            id = R.id.current;
            View foreground = ViewBindings.findChildViewById(view, R.id.current);
            if (foreground != null) {
               return new AllChannelsVItemBinding((FrameLayout)view, background, channelLogo, foreground);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AllChannelsVItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater gets attach set to false and addView does the attaching, so the root is added
    * only once; a null parent with attachToParent true fails at addView.
    */
   public static AllChannelsVItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.all_channels_v_item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
