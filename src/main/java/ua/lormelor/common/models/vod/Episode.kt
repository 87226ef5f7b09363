/*
 * Gson model of one episode with image, optional duration, watch progress and download info;
 * seasonId and seasonTitle are mutable and have no serialized names.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Episode(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: Image,
    var seasonId: Long?,
    var seasonTitle: String?,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("watched")
    var watched: Int?,
    @SerializedName("continue")
    var shouldContinue: Boolean?,
    @SerializedName("download")
    val download: Download?
) {
    /**
     * Returns false when download is absent, otherwise its can flag.
     */
    fun canDownload(): Boolean {
        return download?.can ?: false
    }
}
