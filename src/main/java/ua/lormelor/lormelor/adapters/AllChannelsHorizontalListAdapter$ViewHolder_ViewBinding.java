package ua.lormelor.lormelor.adapters;

import android.view.View;
import android.widget.ImageView;

import binding.BindingUtils;

import butterknife.Unbinder;

import ua.lormelor.lormelor.R;

/**
 * Looks up the three holder views by id; missing views fail at binding time.
 */
public class AllChannelsHorizontalListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AllChannelsHorizontalListAdapter.ViewHolder holder;

    public AllChannelsHorizontalListAdapter$ViewHolder_ViewBinding(AllChannelsHorizontalListAdapter.ViewHolder viewHolder, View holder) {
        this.holder = viewHolder;
        viewHolder.channelIcon = BindingUtils.findRequiredViewAsType(holder, R.id.channelLogo, "field 'channelIcon'", ImageView.class);
        viewHolder.currentView = BindingUtils.findRequiredView(holder, R.id.current, "field 'currentView'");
        viewHolder.blockIcon = BindingUtils.findRequiredViewAsType(holder, R.id.blockIcon, "field 'blockIcon'", ImageView.class);
    }
}
