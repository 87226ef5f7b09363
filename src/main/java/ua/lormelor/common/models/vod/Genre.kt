/*
 * A genre read from JSON: numeric id, slug and title.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("id") val id: Int,
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String
)
