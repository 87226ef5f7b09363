/*
 * Season with an id and a title, whose nullable episodes arrive under the JSON key video.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class SeriesSeason(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("video") val videos: Episodes?
)
