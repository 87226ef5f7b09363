package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.state.AppSettings
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

/**
 * Paged form of VideoMoreListAdapter: each row has a "more" button whose callback gets the row
 * view, the video and its position at bind time.
 */
class VideoWithMoreAdapter(
    private val onDeliveryClicked: (Video) -> Unit,
    private val onVideoClicked: (Video) -> Unit,
    private val onMoreClicked: (view: View, video: Video, position: Int) -> Unit,
) : PagingDataAdapter<Video, RecyclerView.ViewHolder>(VideoDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_video_more, parent, false)
        // AppSettings.showAds is read when a holder is created, so a later change only reaches
        // holders created after it.
        return VideoViewHolder(view, AppSettings.showAds, onDeliveryClicked, onVideoClicked, onMoreClicked)
    }

    /**
     * The position passed on is the one at bind time. It is not refreshed if items shift without a
     * rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoViewHolder).bindVideo(getItem(position), position)
    }
}
