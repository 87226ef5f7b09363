package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Category with its videos under the "video" key; videos is non-null, unlike in Collection.
 */
data class Category(
    @c_2("id")
    val id: Int,
    @c_2("slug")
    val slug: String,
    @c_2("title")
    val title: String,
    @c_2("video")
    val videos: Videos,
)
