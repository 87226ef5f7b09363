/*
 * One filter choice: a key string paired with a title string.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class FilterValue(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String
)
