/*
 * Gson maps the JSON key thumbsline onto thumbslines, next to a required xml string.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Preview(
    @SerializedName("xml") val xml: String,
    @SerializedName("thumbsline") val thumbslines: List<Thumbsline>
)
