/*
 * Binds one Video into a card row that has no loading state. The image is loaded with Glide, using
 * one drawable for loading, failure and a null model. The delivery line, genre, audio and quality
 * badges are filled the same way as in the shimmer card. This card also adds an IMDb score badge
 * and an optional white tint on the marker icon. Clicks go out through the constructor callbacks.
 */
package app.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.BadgeBackgrounds
import app.player.dpToPx
import app.player.hide
import app.player.show
import app.state.AppSettings
import app.state.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

class VideoCardHolder(
    itemView: View,
    private val iconTinted: Boolean,
    private val formattedMeta: Boolean,
    private val onDeliveryClicked: (Video) -> Unit,
    private val onVideoClicked: (Video) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * A null video leaves the view untouched. Otherwise every bind sets the click listener and
     * overwrites each view, so recycled holders show only the new item.
     */
    fun bind(video: Video?) {
        video?.let {

            itemView.setOnClickListener {
                onVideoClicked(video)
            }

            val image = itemView.findViewById<ImageView>(R.id.image)
            // DiskCacheStrategy.ALL caches both the source and the transformed image. The fallback
            // drawable is used when getImage() returns null, and error is used when loading fails.
            Glide.with(image.context).load(video.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.main_placeholder_x)
                .error(R.drawable.main_placeholder_x)
                .fallback(R.drawable.main_placeholder_x)
                .into(image)

            itemView.findViewById<TextView>(R.id.title).text = video.title

            val deliveryText = itemView.findViewById<TextView>(R.id.text)
            // As in the shimmer card, the formatted text wins. Otherwise the badge text is used
            // only when show is true, and in the remaining case the line is cleared.
            if (formattedMeta) {
                deliveryText.text = AppUtils.getDeliveryText(deliveryText.context, video)
                deliveryText.setTextColor(deliveryText.context.resources.getColor(R.color.card_lightGrey))
            } else if (video.badges?.delivery?.show == true) {
                val main = video.badges?.delivery?.text
                val suffix = video.badges?.delivery?.suffix

                val spannable = SpannableStringBuilder()

                // With both offsets at 0, main is coloured and bold. The space after it carries no
                // span, and the suffix is grey.
                val boldStart = spannable.length
                var pos1 = spannable.length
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


            val icon = itemView.findViewById<ImageView>(R.id.ad_marker)
            // iconTinted is fixed per holder, so this filter is applied on every bind of a holder
            // built with false and never touched otherwise.
            if (!iconTinted) icon.setColorFilter(Color.WHITE)


            val label = itemView.findViewById<TextView>(R.id.item_score)
            // The score is hidden when empty or exactly "0", but the text is always set. Example:
            // "7.5" shows "iMDB 7.5".
            label.visibility = if (video.imdbRating.isNotEmpty() && video.imdbRating != "0") View.VISIBLE else View.GONE
            label.text = "iMDB ${video.imdbRating}"
            label.background = BadgeBackgrounds.getBackground(AppSettings.primaryColor)
            label.setTextColor(AppSettings.onPrimaryColor)


            val channel = itemView.findViewById<TextView>(R.id.item_genre)
            channel.visibility = if (video.genre.isNullOrEmpty()) View.GONE else View.VISIBLE
            channel.text = video.genre


            val uaAudio = itemView.findViewById<TextView>(R.id.ua_audio)
            // The audio_badge text for the vod/archive and catchup cases takes precedence over the
            // "UA audio" text.
            val hasUaAudio = if (video.audios?.firstOrNull { it == "ukrainian" || it == "ukrainian-with-audio-description" } != null) true else false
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
            // The match is case-sensitive, so only "Full HD" is shortened. Null, empty, "SD" and
            // "UHD" in any case hide the badge.
            quality.text = video.quality?.replace("Full HD", "FHD")
            if (video.quality.isNullOrEmpty() || (video.quality?.uppercase() ?: "") == "SD" || (video.quality?.uppercase() ?: "") == "UHD") { quality.visibility = View.GONE } else { quality.visibility = View.VISIBLE }


            // Despite its id, this view shows the badge labels, and the rating lives in
            // item_score.
            val imdb = itemView.findViewById<TextView>(R.id.item_imdb)
            imdb.setTextColor(AppSettings.onPrimaryColor)
            imdb.background = null
            if (!video.badges?.label.isNullOrEmpty()) {
                var title = ""
                for (text in video.badges?.label.orEmpty()) {
                    title = if (title.isEmpty()) text else "$title\n$text"
                }
                imdb.text = title
                // The text is measured unconstrained, and the width is set to that plus 16dp for
                // the rounded background.
                imdb.measure(0, 0)
                val params: ViewGroup.LayoutParams = imdb.layoutParams
                params.width = imdb.measuredWidth + 16.dpToPx()
                imdb.layoutParams = params
                imdb.setBackgroundResource(R.drawable.badge_rounded)
                imdb.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
                imdb.show()
            } else {
                imdb.hide()
            }
        }
    }
}
