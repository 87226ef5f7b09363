package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

/**
 * Shows a fixed list of videos; the list is read as given and never changed here, so a new list
 * needs a new adapter.
 */
class VideoListAdapter(
    private val list: List<Video>,
    private val showAds: Boolean,
    private val deliveryClickListener: (Video) -> Unit,
    private val videoClickListener: (Video) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerVideoHolder {
        // Inflate a layout from XML and return the holder
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_video,
            parent, false
        )
        // The third argument is always false here and availability is fixed for every row of this
        // adapter.
        return ShimmerVideoHolder(
            view,
            showAds,
            false,
            deliveryClickListener,
            videoClickListener
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast assumes every holder comes from onCreateViewHolder above, which only makes
     * ShimmerVideoHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get the data model based on position
        val item: Video = list[position]

        // Set item views based on your views and data model
        (holder as ShimmerVideoHolder).bind(item)
    }
}
