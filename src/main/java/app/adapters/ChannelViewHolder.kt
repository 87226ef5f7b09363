/*
 * Binds a channel tile: a radial gradient in the primary color, the banner, the name, and a tap
 * that hands the channel to onChannelClicked.
 */
package app.adapters

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.dpToPx
import app.player.hide
import app.player.loadImage
import app.player.show
import app.state.AppSettings
import ua.lormelor.common.models.Channel
import ua.lormelor.lormelor.R

class ChannelViewHolder(
    itemView: View,
    private val onChannelClicked: (Channel) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private fun onChannelClick(channel: Channel, view: View) {
        onChannelClicked(channel)
    }

    fun bind(channel: Channel) {

        // The primary color sits at the center and fades to transparent (0) by the next stop. With
        // evenly spaced stops the color is gone a third of the way out, which is 100dp of the
        // 300dp radius.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(
                AppSettings.primaryColor,
                0,
                0,
                0
            )
        )
        gd.gradientType = GradientDrawable.RADIAL_GRADIENT
        gd.gradientRadius = 300.dpToPx().toFloat()
        // The center is given as fractions of the bounds: x at the right edge, and y 30% of the
        // height below the bottom edge.
        gd.setGradientCenter(1.0f, 1.3f)

        val placeholder = itemView.findViewById<FrameLayout>(R.id.loading)
        placeholder.show()
        itemView.setOnClickListener { onChannelClick(channel, it) }
        itemView.findViewById<ImageView>(R.id.image).loadImage(channel.banner, gd) { placeholder.hide() }
        itemView.findViewById<TextView>(R.id.subtitle).text = channel.name
    }
}
