/*
 * Behaves as AllChannelsHorizontalListAdapter except for its row layout. Only onCreateViewHolder
 * is overridden, to inflate all_channels_v_item, while the constructor passes its arguments
 * straight through and all other behaviour is inherited.
 */
package ua.lormelor.lormelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ua.lormelor.common.models.Channel;
import ua.lormelor.lormelor.fragments.MainFragment;
import ua.lormelor.lormelor.R;

public class MainChannelsListAdapter extends AllChannelsHorizontalListAdapter {
    public MainChannelsListAdapter(Context context, ArrayList<Channel> channels, MainFragment.ContentSelectionListener listener) {
        super(context, channels, listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_channels_v_item, parent, false);
        return new ViewHolder(view);
    }
}
