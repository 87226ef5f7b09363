/*
 * Binds one Video into a card row that can also act as a shimmering loading placeholder. The
 * single bind method looks up each child view by id on every call, decides placeholder or real
 * item from the id, and then fills the image, titles, delivery line, genre, audio, quality and
 * label badges and the continue-watching seekbar. Most views are set in both branches of their
 * condition, so a recycled holder overwrites what the previous item left. Clicks go out through
 * the two callbacks given to the constructor.
 */
package app.adapters

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.ThemeDrawables
import app.player.dpToPx
import app.player.hide
import app.player.loadImage
import app.player.show
import app.state.AppSettings
import app.state.AppUtils
import logging.Logger
import com.facebook.shimmer.ShimmerFrameLayout
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.SeekBar

class ShimmerVideoHolder(
    itemView: View,
    private val iconTinted: Boolean,
    private val formattedMeta: Boolean,
    private val onDeliveryClicked: (Video) -> Unit,
    private val onVideoClicked: (Video) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * A null video leaves the view untouched. The placeholder path returns early, so titles, texts
     * and badges keep whatever the holder last showed.
     */
    fun bind(video: Video?) {
        video?.let {
            Logger.log("video " + video.title + ", text " + (video.badges?.delivery?.text) + ", suffix " + (video.badges?.delivery?.suffix))

            val placeholder = ThemeDrawables.cornerGradient

            val image = itemView.findViewById<ImageView>(R.id.image)
            val delivery = itemView.findViewById<FrameLayout>(R.id.delivery)
            val badges = itemView.findViewById<FrameLayout>(R.id.badges)
            val shimmer = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            val adMarker = itemView.findViewById<ImageView>(R.id.ad_marker)
            // The marker image is chosen from the global AppSettings.showAds on every bind, before
            // the placeholder check, so placeholders reflect it too.
            if (AppSettings.showAds) {
                adMarker.setImageResource(R.drawable.ad_marker_active)
            } else {
                adMarker.setImageResource(R.drawable.ad_marker_inactive)
            }
            // The badges container stays visible until the image load reports completion, when the
            // onLoaded callback swaps it for the delivery container.
            badges.show()

            // An id of -1 marks a loading placeholder item: only the shimmer is shown
            if (video.id == -1L) {
                image.setImageDrawable(placeholder)

                shimmer.show()
                shimmer.startShimmer()

                delivery.hide()
                // The listener is cleared so a recycled holder that last showed a real video
                // cannot open it from a placeholder.
                itemView.setOnClickListener(null)

                return
            }

            // The animation is stopped before hiding, since this holder may last have been a
            // placeholder that started it.
            shimmer.stopShimmer()
            shimmer.hide()
            itemView.setOnClickListener {
                onVideoClicked(video)
            }
            // If onLoaded never fires, badges stays shown and delivery keeps its previous
            // visibility, which is hidden when the holder was last a placeholder.
            image.loadImage(video.getImage(), placeholder, onLoaded = {
                badges.hide()
                delivery.show()
            })

            itemView.findViewById<TextView>(R.id.title).text = video.title

            // The title is written twice, once for the card text and once for the text over the
            // image.
            itemView.findViewById<TextView>(R.id.img_title).text = video.title

            val deliveryText = itemView.findViewById<TextView>(R.id.text)
            // The formatted text from AppUtils wins. Otherwise the badge text is used only when
            // the badge's show flag is exactly true, and in every other case the line is cleared.
            if (formattedMeta) {
                deliveryText.text = AppUtils.getDeliveryText(deliveryText.context, video)
                deliveryText.setTextColor(deliveryText.context.resources.getColor(R.color.card_lightGrey))
            } else if (video.badges?.delivery?.show == true) {
                val main = video.badges?.delivery?.text
                val suffix = video.badges?.delivery?.suffix

                val spannable = SpannableStringBuilder()

                // Both offsets are 0 here, so the main text receives both the primary-colour span
                // and the bold span. Example: main "New" and suffix "episode" give "New episode",
                // with 0..3 bold and coloured and 4..11 grey.
                val boldStart = spannable.length
                var pos1 = spannable.length
                // A null main or suffix is appended as empty text.
                spannable.append(main ?: "")
                spannable.setSpan(
                    ForegroundColorSpan(AppSettings.primaryColor),
                    pos1,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The separating space falls outside every span, and pos1 is moved past it so the
                // grey span covers only the suffix.
                spannable.append(" ")
                pos1 = spannable.length
                spannable.append(suffix ?: "")
                spannable.setSpan(
                    ForegroundColorSpan(itemView.context.resources.getColor(R.color.card_lightGrey)),
                    pos1,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                deliveryText.text = spannable
            } else {
                deliveryText.text = ""
            }

            // The listener is attached even when the text was cleared to empty.
            deliveryText.setOnClickListener {
                onDeliveryClicked(video)
            }

            val channel = itemView.findViewById<TextView>(R.id.item_genre)
            channel.visibility = if (video.genre.isNullOrEmpty()) View.GONE else View.VISIBLE
            channel.text = video.genre


            val uaAudio = itemView.findViewById<TextView>(R.id.ua_audio)
            // True when any audio entry equals one of the two listed strings exactly.
            val hasUaAudio = if (video.audios?.firstOrNull { it == "ukrainian" || it == "ukrainian-with-audio-description" } != null) true else false
            // The vod/archive or catchup/catchup-with-icon case takes precedence, so such items
            // show the audio_badge string even when hasUaAudio is also true.
            val isAudio =
                if ((video.mType == "vod" && video.source == "archive") || (video.mType == "catchup" && video.source == "catchup" && video.showIcon == true)) true
                else false
            if (isAudio) {
                uaAudio.visibility = View.VISIBLE
                uaAudio.setText(R.string.audio_badge)
            } else if (hasUaAudio) {
                uaAudio.visibility = View.VISIBLE
                uaAudio.text = "UA audio"
            } else {
                uaAudio.visibility = View.GONE
            }

            val quality = itemView.findViewById<TextView>(R.id.item_quality)
            // The replace is case-sensitive, so "Full HD" becomes "FHD" but "full hd" is left
            // unchanged. The badge is hidden for null, empty, "SD" or "UHD" in any letter case, so
            // "uhd" is hidden and "HD" is shown.
            quality.text = video.quality?.replace("Full HD", "FHD")
            if (video.quality.isNullOrEmpty() || (video.quality?.uppercase() ?: "") == "SD" || (video.quality?.uppercase() ?: "") == "UHD") { quality.visibility = View.GONE } else { quality.visibility = View.VISIBLE }


            val label = itemView.findViewById<TextView>(R.id.item_imdb)
            // Background and colour are reset first so a recycled label never keeps the previous
            // item's styling.
            label.background = null
            label.setTextColor(AppSettings.onPrimaryColor)
            if (!video.badges?.label.isNullOrEmpty()) {
                var title = ""
                // Labels are joined with newlines: ["A", "B"] gives "A\nB".
                for (text in video.badges?.label.orEmpty()) {
                    title = if (title.isEmpty()) text else "$title\n$text"
                }
                label.text = title
                // A spec of 0 is MeasureSpec.UNSPECIFIED, which yields the natural text width. The
                // width is then set to that value plus 16dp so the rounded background has room
                // around the text.
                label.measure(0, 0)
                val params: ViewGroup.LayoutParams = label.layoutParams
                params.width = label.measuredWidth + 16.dpToPx()
                label.layoutParams = params
                label.setBackgroundResource(R.drawable.badge_rounded)
                label.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
                label.show()
            } else {
                label.hide()
            }

            val playButton = itemView.findViewById<ImageView>(R.id.continue_icon)
            val seekbar = itemView.findViewById<SeekBar>(R.id.seekbar)
            seekbar.setProgressColor(AppSettings.primaryColor)
            seekbar.setKnobColor(AppSettings.primaryColor)
            // applyColors runs after both colour setters, and the colours are refreshed on every
            // bind whether or not the bar is shown.
            seekbar.applyColors()
            if (video.shouldContinue == true) {
                playButton.show()
                // Null duration or watched fall back to 0. Example: duration 3600 and watched 900
                // fill a quarter of the bar.
                seekbar.max = video.duration ?: 0
                seekbar.progress = video.watched ?: 0
                seekbar.show()
            } else {
                playButton.hide()
                seekbar.hide()
            }
        }
    }
}
