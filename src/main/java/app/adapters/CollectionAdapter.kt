/*
 * Binds a whole list of collections to poster items. Each item is drawn by a CollectionHolder,
 * which loads the image with Glide and passes taps to the adapter's callback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.lormelor.R

/**
 * Shows collection posters, in a home row (isResize: each item takes the row item width) or in a
 * grid (the item fills its cell). setCollections replaces the list; placeholders (id -1) show the
 * placeholder image and take no clicks.
 */
class CollectionAdapter(
    private val isResize: Boolean,
    private val onCollectionSelected: (CollectionCollection) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list starts empty, so the adapter shows nothing until setCollections is called.
     */
    private var collections: List<CollectionCollection> = emptyList()

    fun setCollections(list: List<CollectionCollection>) {
        collections = list
        // The whole list is swapped at once and every visible item is rebound; nothing is compared
        // against the old list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_movies_poster_item, parent, false)
        if (isResize) {
            // Sets the inflated layout's width to the row item dimension in pixels; grid use keeps
            // the layout's own width.
            view.layoutParams.width = parent.resources.getDimensionPixelSize(R.dimen.item_padded_width)
        }
        return CollectionHolder(view, onCollectionSelected)
    }

    override fun getItemCount(): Int = collections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CollectionHolder).bind(collections[position])
    }

    class CollectionHolder(
        itemView: View,
        private val onCollectionSelected: (CollectionCollection) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(collection: CollectionCollection) {
            val image = itemView.findViewById<ImageView>(R.id.image_catalog_icon)
            itemView.findViewById<TextView>(R.id.title).text = collection.title
            // A recycled holder may still carry the listener of a real collection, so the
            // placeholder branch clears it before returning.
            if (collection.id == -1) {
                image.setImageResource(R.drawable.main_placeholder_x)
                itemView.setOnClickListener(null)
                return
            }
            itemView.setOnClickListener { onCollectionSelected(collection) }
            // A local drawable resource is used before the image address when it is set. Both the
            // loading state and a failed load show the placeholder.
            Glide.with(image.context).load(collection.localImageRes ?: collection.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.main_placeholder_x)
                .error(R.drawable.main_placeholder_x)
                .into(image)
        }
    }
}
