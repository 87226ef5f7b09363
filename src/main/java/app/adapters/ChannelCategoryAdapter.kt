/*
 * Shows one category's channels as banner tiles and lets them be reordered by dragging, but only
 * in one category. The adapter copies the incoming list into orderedChannels, and binds and moves
 * use that copy. The item count reads the original list, whose size moves never change. A tap
 * reports the channel with cat.id, and the holder scales and fades its view between select and
 * clear.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.touch.ItemTouchAdapter
import app.touch.ItemTouchHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.lormelor.R

class ChannelCategoryAdapter(
    private val list: List<Channel>,
    private val cat: ChannelCategory,
    private val onChannelsChanged: ((channels: List<Channel>) -> Unit)? = null,
    private val interaction: (channel: Channel, categoryId: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchAdapter {

    /**
     * Working order of the channels. It is filled once from list at construction, then rearranged
     * in place by onItemMove.
     */
    private val orderedChannels = mutableListOf<Channel>()

    init {
        orderedChannels.clear()
        orderedChannels.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return CategoryChannelHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_channel_cat, parent, false),
            cat,
            interaction
        )
    }

    override fun canStartDrag(holder: RecyclerView.ViewHolder): Boolean {
        Logger.log("itemShouldStartDrag: ${cat.id == 90002L}")
        // Drag is allowed only when this adapter's category id equals 90002L; every other category
        // returns false for every holder.
        return cat.id == 90002L
    }

    override fun onItemDismiss(position: Int) {
        Logger.log("onItemDismiss: $position")
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val item = orderedChannels[fromPosition]
        orderedChannels.removeAt(fromPosition)
        orderedChannels.add(toPosition, item)
        // The callback receives orderedChannels itself after the move, not a snapshot. For
        // example, [A, B, C] moved from 0 to 2 becomes [B, C, A] by removing A and reinserting it
        // at index 2.
        onChannelsChanged?.let { it(orderedChannels) }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryChannelHolder).bind(orderedChannels[position])
    }


    private class CategoryChannelHolder(
        itemView: View,
        private val cat: ChannelCategory,
        private val interaction: (channel: Channel, categoryId: Long) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView), ItemTouchHolder {

        fun bind(item: Channel) {
            // The listener is reassigned on every bind because holders are recycled; otherwise a
            // tap would report the channel bound earlier.
            itemView.setOnClickListener { onItemClicked(item, it) }

            val image = itemView.findViewById<ImageView>(R.id.image)
            // The same night placeholder is used while loading, on a load error, and when banner
            // is null.
            Glide.with(image.context)
                .load(item.banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_tv_placeholder_night)
                .error(R.drawable.ic_tv_placeholder_night)
                .fallback(R.drawable.ic_tv_placeholder_night)
                .into(image)
        }

        /**
         * Pass events to the listener here. Only pass back the data
         * that is required by the listener, so the one in charge of
         * the interactions has the mininum amount of data to work with.
         */
        private fun onItemClicked(item: Channel, view: View) {
            interaction(item, cat.id)
        }

        override fun onItemClear() {
            itemView.scaleX = 1.0f
            itemView.scaleY = 1.0f
            itemView.alpha = 1.0f
        }

        /**
         * Enlarges the tile to 120% and dims it to 90% opacity; onItemClear sets all three values
         * back to 1.0.
         */
        override fun onItemSelected() {
            itemView.scaleX = 1.20f
            itemView.scaleY = 1.20f
            itemView.alpha = .90f
        }
    }
}
