package ua.lormelor.common.models.channel

import json.JsonName

/**
 * Every field is non-null, so JSON lacking any of them, such as image or banner, cannot map here.
 * categories holds numeric ids, and archiveDuration is kept as a Long.
 */
data class RemoteChannel(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String,
    @JsonName("number") val number: Int,
    @JsonName("slug") val slug: String,
    @JsonName("image") val image: String,
    @JsonName("banner") val banner: String,
    @JsonName("splash") val splash: String,
    @JsonName("adult") val adult: Boolean,
    @JsonName("search_help") val searchHelp: String,
    @JsonName("categories") val categories: List<Int>,
    @JsonName("archive_duration") val archiveDuration: Long
)
