/*
 * Fills one video row: poster, title, an optional delivery badge, genre, a subtitle line, quality,
 * stacked labels and a continue-watching bar. Taps on the row, the badge and the more button go to
 * three separate callbacks. Each view except the ytv icon gets its text or visibility on every
 * path, so a recycled row drops what its previous video showed. The ytv icon is only ever tinted
 * white, and only when available is false.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.player.dpToPx
import app.player.hide
import app.player.show
import app.state.AppSettings
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.SeekBar

class VideoViewHolder(
    itemView: View,
    private val available: Boolean,
    private val onDeliveryClicked: (Video) -> Unit,
    private val onVideoClicked: (Video) -> Unit,
    private val onMoreClicked: (view: View, video: Video, position: Int) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    private fun onVideoClick(video: Video, view: View) {
        onVideoClicked(video)
    }

    private fun onMoreClick(video: Video, position: Int, view: View) {
        onMoreClicked(view, video, position)
    }

    private fun onDeliveryClick(video: Video, view: View) {
        onDeliveryClicked(video)
    }

    @SuppressLint("SetTextI18n")
    fun bindVideo(video: Video?, position: Int) {
        // A null video returns before any view is touched, leaving whatever the holder showed
        // last.
        video ?: return
        val badge =
            "video ${video.title}, text ${video.badges?.delivery?.text}, suffix ${video.badges?.delivery?.suffix}"
        Logger.log(badge)
        itemView.setOnClickListener { onVideoClick(video, it) }
        val image = itemView.findViewById<ImageView>(R.id.image)
        Glide.with(image.context)
            .load(video.getImage())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_tv_placeholder_night)
            .error(R.drawable.ic_tv_placeholder_night)
            .fallback(R.drawable.ic_tv_placeholder_night)
            .into(image)
        itemView.findViewById<TextView>(R.id.title).text = video.title

        // badge delivery
        itemView.findViewById<TextView>(R.id.badge_delivery).apply {
            // This branch is reached only when badges and delivery are non-null and show is true,
            // which is what lets the !! below go through.
            if (video.badges?.delivery?.show == true) {
                val deliveryText = video.badges!!.delivery.text
                val suffix = video.badges!!.delivery.suffix
                // Builds "text suffix": the text in the primary color and bold, a plain space,
                // then the suffix in red. For example, text "Free" and suffix "today" give "Free
                // today" with only "today" in red. Null parts become empty strings.
                val sb = SpannableStringBuilder()
                val bstart = sb.length
                val colorStart = sb.length
                sb.append(deliveryText ?: "")
                // SPAN_INCLUSIVE_EXCLUSIVE keeps later appends at the span's end outside it, which
                // is why the space and suffix do not take on the bold primary style.
                sb.setSpan(
                    ForegroundColorSpan(AppSettings.primaryColor),
                    colorStart,
                    sb.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                sb.setSpan(
                    StyleSpan(Typeface.BOLD),
                    bstart,
                    sb.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                sb.append(" ")
                val red = itemView.context.resources.getColor(R.color.colorRed)
                val redstart = sb.length
                sb.append(suffix ?: "")
                sb.setSpan(
                    ForegroundColorSpan(red),
                    redstart,
                    sb.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text = sb
            } else {
                // The text is cleared so a recycled row does not keep an earlier badge; the click
                // listener below is still attached either way.
                text = ""
            }
            setOnClickListener { onDeliveryClick(video, it) }
        }

        if (!available) {
            itemView.findViewById<ImageView>(R.id.ytv).setColorFilter(Color.WHITE)
        }
        itemView.findViewById<TextView>(R.id.genre).apply {
            visibility = if (video.genre.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = video.genre
        }
        itemView.findViewById<TextView>(R.id.subtitles).apply {
            // True if any audio track name matches either Ukrainian entry; a null audios list
            // counts as false.
            val ukrainian =
                video.audios?.any { it == "ukrainian" || it == "ukrainian-with-audio-description" }
                    ?: false

            // A catch-up video with showIcon wins over the Ukrainian audio note, so only one of
            // the two texts is shown.
            if (video.mType == "catchup" && video.showIcon == true) {
                visibility = View.VISIBLE
                setText(R.string.start_from_the_beginning)
            } else if (ukrainian) {
                visibility = View.VISIBLE
                text = "UA audio"
            } else {
                visibility = View.GONE
            }
        }
        itemView.findViewById<TextView>(R.id.quality).apply {
            // For example, "Full HD" shows as "FHD". "sd" and "UHD" stay hidden whatever their
            // case, as do null and empty values.
            text = video.quality?.replace("Full HD", "FHD")
            val shouldShow = video.quality.isNullOrEmpty().not() &&
                    ((video.quality?.uppercase() ?: "") !in listOf("SD", "UHD"))
            visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
        itemView.findViewById<TextView>(R.id.label).apply {
            setTextColor(AppSettings.onPrimaryColor)
            background = null
            if (!video.badges?.label.isNullOrEmpty()) {
                var labelText = ""
                // Labels are joined with line breaks, so ["New", "4K"] shows New and 4K on two
                // lines.
                video.badges?.label?.forEach {
                    if (labelText.isEmpty()) {
                        labelText = it
                    } else {
                        labelText = "$labelText\n$it"
                    }
                }
                text = labelText
                // measure(0, 0) passes UNSPECIFIED for both sides, which gives the text's natural
                // width. The view is then sized to that width plus 16dp before the rounded
                // background is tinted with the primary color.
                measure(0, 0)
                val params = layoutParams
                params.width = measuredWidth + 16.dpToPx()
                layoutParams = params
                setBackgroundResource(R.drawable.rounded_filled)
                backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
                show()
            } else {
                hide()
            }
        }
        val iconPlay = itemView.findViewById<ImageView>(R.id.reply)
        val seekbar = itemView.findViewById<SeekBar>(R.id.continue_bar)
        val primaryColor = AppSettings.primaryColor
        seekbar.setProgressColor(primaryColor)
        seekbar.setKnobColor(primaryColor)
        seekbar.applyColors()

        if (video.shouldContinue == true) {
            iconPlay.show()
            // A null duration or watched value becomes 0.
            seekbar.max = video.duration ?: 0
            seekbar.progress = video.watched ?: 0
            seekbar.show()
        } else {
            iconPlay.hide()
            seekbar.hide()
        }
        // The position given at bind time is passed to onMoreClicked together with the tapped
        // view.
        itemView.findViewById<ImageView>(R.id.more).setOnClickListener { onMoreClick(video, position, it) }
    }
}
