package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

/**
 * Paged row of videos (the paged form of VideoListAdapter): each page item is drawn by a
 * ShimmerVideoHolder, so a not-yet-loaded item or a placeholder (id -1) shows the shimmer.
 */
class VideoRowAdapter(
    private val showAds: Boolean,
    private val emptyVideoHandler: (Video) -> Unit,
    private val playVideoHandler: (Video) -> Unit,
) : PagingDataAdapter<Video, RecyclerView.ViewHolder>(VideoDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        // showAds is fixed for the adapter's life, so every holder it creates gets the same value.
        return ShimmerVideoHolder(view, showAds, false, emptyVideoHandler, playVideoHandler)
    }

    /**
     * A null item is passed through so ShimmerVideoHolder can show the shimmer for an unloaded
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShimmerVideoHolder).bind(getItem(position))
    }
}

/**
 * Videos are the same item when their ids match; the contents are compared field by field.
 */
internal object VideoDiff : DiffUtil.ItemCallback<Video>() {
    /**
     * VideoDiff is shared by all the paged video adapters here, so changing its rules changes all
     * of them.
     */
    override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean = oldItem == newItem
}
