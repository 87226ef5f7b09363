/*
 * Shows Channel items as rows with a logo and a name. submitList hands each new list to an
 * AsyncListDiffer, which diffs it against the current list off the main thread and then notifies
 * this adapter. getItemCount and onBindViewHolder both read the differ's current list, so the rows
 * follow the last list it has applied.
 */
package app.adapters

import ua.lormelor.lormelor.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.player.loadImage
import ua.lormelor.common.models.Channel

class ChannelAdapter2(listener: ChannelListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ChannelListener

    private val diffCallback =
        ChannelDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    class ChannelDiffCallback : DiffUtil.ItemCallback<Channel>() {
        override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean = oldItem.id == newItem.id
        // Rows are matched by id and compared only by name, so a channel whose image changes while
        // its name stays the same is not rebound.
        override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean = oldItem.name == newItem.name
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ChannelViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_channel_scheduler, parent, false), null)
    fun submitList(list: List<Channel>) = differ.submitList(list)
    override fun getItemCount(): Int = differ.currentList.size
    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { if (holder is ChannelViewHolder) holder.bind(differ.currentList[position]) }
    class ChannelViewHolder(itemView: View, listener: ChannelListener?) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Channel) {
            // Clicks are consumed here without acting on the item.
            itemView.setOnClickListener { this.javaClass }
            val ivLogo = itemView.findViewById<ImageView>(R.id.channel_icon)
            ivLogo.loadImage(item.image)
            itemView.findViewById<TextView>(R.id.channel_name).text = item.name
        }
    }
}
