/*
 * Shows one category's channels from paged data, one ChannelViewHolder per row, with the tap
 * listener handed to each holder when it is created.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.common.models.Channel
import ua.lormelor.lormelor.R

/**
 * Paged row of channels of one category (the paged form of ChannelListAdapter); a tap passes the
 * channel to channelClickListener.
 */
class ChannelAdapter(
    val categoryId: Long,
    private val channelClickListener: (Channel) -> Unit,
) : PagingDataAdapter<Channel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Channel>() {
    /**
     * Rows count as the same item when the channel ids match, so an updated channel animates in
     * place. Full equality then decides whether that row is rebound.
     */
    override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_channel, parent, false)
        return ChannelViewHolder(view, channelClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a position whose page has not loaded yet, and such a row is
        // left as it is. The cast holds because onCreateViewHolder makes only ChannelViewHolder.
        getItem(position)?.let { (holder as ChannelViewHolder).bind(it) }
    }
}
