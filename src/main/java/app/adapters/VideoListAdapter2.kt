/*
 * Shows a fixed list of videos, inflating item_video2 for each row and binding it through
 * VideoCardHolder. The flags and callbacks are passed unchanged to each holder. viewType is
 * ignored and onBindViewHolder casts, so a subclass creating other holder types must override
 * both.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

open class VideoListAdapter2(
    private val list: List<Video>,
    private val iconTinted: Boolean,
    private val formattedMeta: Boolean,
    private val onDeliveryClicked: (Video) -> Unit,
    private val onVideoClicked: (Video) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video2, parent, false)
        return VideoCardHolder(view, iconTinted, formattedMeta, onDeliveryClicked, onVideoClicked)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoCardHolder).bind(list[position])
    }
}
