/*
 * Gson model that pairs a numeric id with a url string.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Thumbsline (
    @SerializedName("id")
    val id: Int,
    @SerializedName("url")
    val url: String,
)
