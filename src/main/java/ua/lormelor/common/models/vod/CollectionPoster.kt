/*
 * Gson model of a collection poster: three optional image variants and a show-title flag.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class CollectionPoster(
    @SerializedName("horizontal")
    val horizontal: Image?,
    @SerializedName("vertical")
    val vertical: Image?,
    @SerializedName("src")
    val src: Image?,
    @SerializedName("show_title")
    val showTitle: Boolean
)
