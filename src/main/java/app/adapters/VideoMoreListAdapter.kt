/*
 * Shows videos as VideoViewHolder rows inflated from view_video_more. Every holder gets the same
 * available flag and all three callbacks, and each bind passes list[position] together with its
 * position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

class VideoMoreListAdapter(
    private val list: List<Video>,
    private val available: Boolean,
    private val onDeliveryClicked: (Video) -> Unit,
    private val onVideoClicked: (Video) -> Unit,
    private val onMoreClicked: (view: View, video: Video, position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // Inflate a layout from XML and return the holder
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.view_video_more,
            parent, false
        )
        return VideoViewHolder(
            view,
            available,
            onDeliveryClicked,
            onVideoClicked,
            onMoreClicked
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position is captured at bind time and later handed to onMoreClicked, so it is the row's
     * index when it was last bound. Every holder comes from onCreateViewHolder, which returns a
     * VideoViewHolder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoViewHolder).bindVideo(
            list[position],
            position
        )
    }

}
