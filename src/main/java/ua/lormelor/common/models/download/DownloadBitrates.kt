/*
 * Gson reads one video's download options: bitrates, DownloadBitrateAudio tracks, a protection
 * string and an availability date.
 */
package ua.lormelor.common.models.download

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Both lists are nullable, and the available key is parsed into a Date by Gson's configured date
 * handling.
 */
data class DownloadBitrates(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("bitrates") val bitrates: List<Int>?,
    @SerializedName("audio") val audio: List<DownloadBitrateAudio>?,
    @SerializedName("protection") val protection: String,
    @SerializedName("available") val advailable: Date
)
