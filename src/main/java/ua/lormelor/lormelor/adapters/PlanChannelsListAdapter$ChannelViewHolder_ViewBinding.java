/*
 * Assigns the plan channel row holder's channelIcon field from the row view, looking it up by
 * resource id and requiring an ImageView.
 */
package ua.lormelor.lormelor.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlanChannelsListAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  public PlanChannelsListAdapter$ChannelViewHolder_ViewBinding(PlanChannelsListAdapter.ChannelViewHolder target,
      View source) {
    target.channelIcon = Utils.findRequiredViewAsType(source, 2131296386, "field 'channelIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
