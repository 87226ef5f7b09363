/*
 * Inflates one card layout per item and gives the ad flag and both click callbacks to a
 * VideoCardHolder, which does the drawing.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

/**
 * Paged video cards (the paged form of VideoListAdapter2), each drawn by a VideoCardHolder.
 */
class VideoCardAdapter(
    private val showAds: Boolean,
    private val videoClickListener: (Video) -> Unit,
    private val deliveryClickListener: (Video) -> Unit,
) : PagingDataAdapter<Video, RecyclerView.ViewHolder>(VideoDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video2, parent, false)
        return VideoCardHolder(view, showAds, false, deliveryClickListener, videoClickListener)
    }

    /**
     * getItem is null while an item's page has not loaded, and that null is passed straight to the
     * holder's bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoCardHolder).bind(getItem(position))
    }
}
