/*
 * Shows channels as a horizontal row of icons, marks the current channel, shows a block icon on
 * channels the user cannot use, and passes taps to a content selection listener. onBindViewHolder
 * records each bound holder by position, so setCurrentChannel can refresh rows in place instead of
 * rebinding the whole list. The channel list is held by reference, so after any change through
 * removeChannel, setChannels or the list from getChannels, the caller must send the adapter notify
 * call.
 */
package ua.lormelor.lormelor.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.state.AppSettings;

import ua.lormelor.common.models.Channel;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.fragments.MainFragment;

import app.player.BadgeBackgrounds;

public class AllChannelsHorizontalListAdapter extends RecyclerView.Adapter<AllChannelsHorizontalListAdapter.ViewHolder> {

    private List<Channel> channels;
    /**
     * Maps positions to holders and is filled in onBindViewHolder. Entries are never removed, so a
     * recycled holder can remain under its old position as well as its new one.
     */
    private SparseArray<AllChannelsHorizontalListAdapter.ViewHolder> viewHolders;
    private MainFragment.ContentSelectionListener listener;
    /**
     * Null means no channel is marked as current.
     */
    private Channel currentChannel;

    public AllChannelsHorizontalListAdapter(Context context, ArrayList<Channel> channels, MainFragment.ContentSelectionListener listener){
        this.channels = channels;
        this.listener = listener;
        this.viewHolders = new SparseArray<>();
    }

    public void setCurrentChannel(Channel currentChannel){
        // Refreshes each recorded holder directly; a holder stored under two keys is refreshed
        // twice.
        this.currentChannel = currentChannel;
        for (int i = 0; i < viewHolders.size(); i++){
            int key = viewHolders.keyAt(i);
            viewHolders.get(key).updateView();
        }
    }

    public List<Channel> getChannels() {
        return channels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_channels_h_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(channels.get(i));
        // Overwrites whatever holder was previously recorded at this position.
        viewHolders.put(i, viewHolder);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public void removeChannel(Channel channel){
        // List.remove(Object) drops only the first channel equal to the argument, and no notify
        // call is made here.
        channels.remove(channel);
    }

    public void setChannels(List<Channel> channels) {
        // Recorded holders are not cleared and keep showing their old channels until the adapter
        // rebinds them.
        this.channels = channels;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.channel_icon)
        ImageView channelIcon;
        @BindView(R.id.current)
        View currentView;
        @BindView(R.id.block_icon)
        ImageView blockIcon;

        private Channel channel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> onItemClicked(v));
            // The marker takes the app's primary color once, when the holder is created, not on
            // each bind.
            currentView.setBackground(BadgeBackgrounds.fromColor(AppSettings.getPrimaryColor()));
        }

        private void onItemClicked(View view){
            // Sends the channel last passed to bind(); taps do nothing when no listener was given.
            if (listener != null) listener.onChannelSelected(channel);
        }

        private void updateView(){
            Glide.with(channelIcon).load(channel.getImage()).into(channelIcon);
            // A row is current when its channel's id matches currentChannel's id; for example, ids
            // 12 and 12 show the marker.
            if (currentChannel != null && channel != null && channel.getId() == currentChannel.getId()) showCurrent();
            else hideCurrent();

            // When isUserAvailable() is false, the block icon appears over the channel.
            if (channel.isUserAvailable()){
                blockIcon.setVisibility(View.GONE);
            } else {
                blockIcon.setVisibility(View.VISIBLE);
            }

        }

        public void showCurrent(){
            currentView.setVisibility(View.VISIBLE);
        }


        public void hideCurrent(){
            currentView.setVisibility(View.GONE);
        }

        public void bind(Channel channel) {
            this.channel = channel;
            updateView();
        }
    }
}
