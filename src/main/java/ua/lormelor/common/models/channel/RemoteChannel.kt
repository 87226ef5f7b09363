/*
 * Gson fills one channel's record from JSON: name, number, slug, image strings, adult flag, search
 * text and category ids.
 */
package ua.lormelor.common.models.channel

import com.google.gson.annotations.SerializedName

/**
 * Categories are plain Int ids rather than nested objects, and archive_duration is read as a Long.
 */
data class RemoteChannel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("number") val number: Int,
    @SerializedName("slug") val slug: String,
    @SerializedName("image") val image: String,
    @SerializedName("banner") val banner: String,
    @SerializedName("splash") val splash: String,
    @SerializedName("adult") val adult: Boolean,
    @SerializedName("search_help") val searchHelp: String,
    @SerializedName("categories") val categories: List<Int>,
    @SerializedName("archive_duration") val archiveDuration: Long
)
