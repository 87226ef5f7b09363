/*
 * Gson model holding a badge's text, prefix and suffix strings plus a show flag, keyed by their
 * wire names.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class BadgesDelivery(
    @SerializedName("text")
    val text: String,
    @SerializedName("prefix")
    val prefix: String,
    @SerializedName("suffix")
    val suffix: String,
    @SerializedName("show")
    val show: Boolean
)
