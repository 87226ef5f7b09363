/*
 * Lists channels as ChannelViewHolder tiles and forwards a tapped channel, together with the fixed
 * categoryId given to the adapter, to onChannelSelected.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.common.models.Channel
import ua.lormelor.lormelor.R

class ChannelListAdapter(
    private val list: List<Channel>,
    private val categoryId: Long,
    private val onChannelSelected: ((channel: Channel, categoryId: Long) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChannelViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_channel, parent, false)
        ) { channel -> onChannelSelected?.let { it(channel, categoryId) } }
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ChannelViewHolder instances are bound; any other holder type is left untouched.
        when (holder) {
            is ChannelViewHolder -> {
                holder.bind(list[position])
            }
        }
    }
}
