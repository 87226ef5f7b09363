/*
 * Maps a download link JSON object through Gson; each property reads the key named in its
 * SerializedName annotation, with stream details nested under segments.
 */
package ua.lormelor.common.models.download

import com.google.gson.annotations.SerializedName

import java.util.Date

data class DownloadLink(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("link") val link: String,
    @SerializedName("segments") val segments: DownloadLinkSegments,
    @SerializedName("protection") val protection: String,
    @SerializedName("available") val available: Date,
)
