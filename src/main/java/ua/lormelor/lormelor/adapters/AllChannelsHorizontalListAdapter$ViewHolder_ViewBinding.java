package ua.lormelor.lormelor.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ua.lormelor.lormelor.R;

/**
 * Looks up the three holder views by id; missing views fail at binding time.
 */
public class AllChannelsHorizontalListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AllChannelsHorizontalListAdapter.ViewHolder holder;

    public AllChannelsHorizontalListAdapter$ViewHolder_ViewBinding(AllChannelsHorizontalListAdapter.ViewHolder viewHolder, View holder) {
        this.holder = viewHolder;
        viewHolder.channelIcon = Utils.findRequiredViewAsType(holder, R.id.channelLogo, "field 'channelIcon'", ImageView.class);
        viewHolder.currentView = Utils.findRequiredView(holder, R.id.current, "field 'currentView'");
        viewHolder.blockIcon = Utils.findRequiredViewAsType(holder, R.id.blockIcon, "field 'blockIcon'", ImageView.class);
    }
}
