/*
 * Binds the three view fields of an AllChannelsHorizontalListAdapter.ViewHolder by resource id and
 * clears them on unbind. A non-null holder reference means the bindings are still active.
 */
package ua.lormelor.lormelor.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ua.lormelor.lormelor.R;

public class AllChannelsHorizontalListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AllChannelsHorizontalListAdapter.ViewHolder holder;

    public AllChannelsHorizontalListAdapter$ViewHolder_ViewBinding(AllChannelsHorizontalListAdapter.ViewHolder viewHolder, View holder) {
        this.holder = viewHolder;
        // Throws if channel_icon is missing or is not an ImageView; the quoted text names the
        // field in that error.
        viewHolder.channelIcon = Utils.findRequiredViewAsType(holder, R.id.channel_icon, "field 'channelIcon'", ImageView.class);
        viewHolder.currentView = Utils.findRequiredView(holder, R.id.current, "field 'currentView'");
        viewHolder.blockIcon = Utils.findRequiredViewAsType(holder, R.id.block_icon, "field 'blockIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AllChannelsHorizontalListAdapter.ViewHolder target = this.holder;
        // A second unbind() finds the holder already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        target.channelIcon = null;
        target.currentView = null;
        target.blockIcon = null;
    }
}
