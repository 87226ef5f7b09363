package ua.lormelor.common.models.vod

import gf.c_2
import ua.lormelor.common.models.Channel

/**
 * Collection of videos, nested collections or channels; type decides which, and only "collection"
 * makes isCollection true.
 */
data class Collection(
    @c_2("id")
    val id: Int,
    @c_2("slug")
    val slug: String,
    @c_2("title")
    val title: String,
    @c_2("type")
    val type: String,
    @c_2("video")
    val videos: Videos?,
    @c_2("collections")
    val collections: List<CollectionCollection>?,
    @c_2("ttl")
    val ttl: Long?,
    @c_2("poster")
    val poster: CollectionPoster?
) {
    /**
     * Not part of the parsed fields, so it stays null until the caller assigns it.
     */
    var channels: List<Channel>? = null

    val isCollection: Boolean
        get() = type == COLLECTION_TYPE

    companion object {
        fun createCollection(type: String, id: Int, title: String): Collection =
            Collection(id, "", title, type, null, null, null, null)

        /**
         * Total and count both equal the list size, so a list of 3 gives Videos(3, list, 3).
         */
        fun createCollection(type: String, id: Int, title: String, videoList: List<Video>): Collection =
            Collection(id, "", title, type, Videos(videoList.size, videoList, videoList.size), null, null, null)

        /**
         * Id -1 and an empty type mark a placeholder, which never counts as a collection.
         */
        fun getPlaceholder(): Collection =
            createCollection("", -1, "")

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
