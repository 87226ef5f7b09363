/*
 * Gson model of a collection whose content arrives either as Videos or as nested
 * CollectionCollection entries, with optional ttl and poster. Companion factories build
 * collections locally with an empty slug and null wire fields, and placeholders flagged by id -1.
 * The channels list lives outside the constructor and is filled separately.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import ua.lormelor.common.models.Channel

data class Collection(
    @SerializedName("id")
    val id: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("video")
    val videos: Videos?,
    @SerializedName("collections")
    val collections: List<CollectionCollection>?,
    @SerializedName("ttl")
    val ttl: Long?,
    @SerializedName("poster")
    val poster: CollectionPoster?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * with null.
     */
    var channels: List<Channel>? = null

    /**
     * True only when type is exactly "collection"; CHANNELS_TYPE, VIDEOS_TYPE and any other string
     * give false.
     */
    val isCollection: Boolean
        get() = type == COLLECTION_TYPE

    companion object {
        fun createCollection(type: String, id: Int, title: String): Collection =
            Collection(id, "", title, type, null, null, null, null)

        /**
         * Uses the list size for both counts, e.g. three videos give Videos(3, list, 3).
         */
        fun createCollection(type: String, id: Int, title: String, videoList: List<Video>): Collection =
            Collection(id, "", title, type, Videos(videoList.size, videoList, videoList.size), null, null, null)

        /**
         * Empty type and title with id -1, so isCollection is false.
         */
        fun getPlaceholder(): Collection =
            createCollection("", -1, "")

        /**
         * Returns num identical placeholders; zero or a negative num gives an empty list.
         */
        fun getPlaceholders(num: Int): List<Collection> =
            buildList {
                repeat (num) {
                    add(getPlaceholder())
                }
            }

        const val COLLECTION_TYPE = "collection"
        const val CHANNELS_TYPE = "channels_type"
        const val VIDEOS_TYPE = "videos_type"
    }
}
