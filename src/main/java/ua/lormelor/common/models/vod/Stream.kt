/*
 * Describes one playable stream parsed by Gson, with its type, duration and start plus optional
 * bitrate, audio, subtitle and preview data. Because stream is a var, its value can change after
 * parsing.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Stream(
    @SerializedName("id") val id: Long,
    @SerializedName("stream") var stream: String?,
    @SerializedName("license") val license: String?,
    @SerializedName("type") val type: String,
    @SerializedName("duration") val duration: Long,
    @SerializedName("start") val start: Long,
    @SerializedName("bitrates") val bitrates: List<Bitrate>?,
    @SerializedName("audio") val audios: List<Audio>?,
    @SerializedName("subtitle") val subtitles: List<Subtitle>?,
    @SerializedName("preview") val preview: Preview?
) {
    companion object {
        /**
         * Known values of type.
         */
        const val TYPE_HLS: String = "hls"
        const val TYPE_DASH: String = "dash"
    }
}
