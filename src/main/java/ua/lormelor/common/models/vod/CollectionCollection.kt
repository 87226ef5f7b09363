/*
 * Gson model of a nested collection entry with poster, backdrop, type, count and ttl. image picks
 * one URL by fallback order, and the companion builds placeholders. The big poster and backdrop
 * are skipped when null or empty, but the horizontal sizes only when null, so an empty horizontal
 * small is returned as is.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class CollectionCollection(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("poster")
    val poster: CollectionPoster?,
    @SerializedName("backdrop")
    val backdrop: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("count")
    val count: String,
    @SerializedName("ttl")
    val ttl: Long
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and it stays null until set.
     */
    var localImageRes: Int? = null

    // First available image: big poster, backdrop, then horizontal small, big or original
    val image: String
        get() = if (!poster?.src?.big.isNullOrEmpty()) poster!!.src!!.big!!
        else if (!backdrop.isNullOrEmpty()) backdrop
        else if (poster?.horizontal?.small != null) poster!!.horizontal!!.small!!
        else if (poster?.horizontal?.big != null) poster!!.horizontal!!.big!!
        else if (poster?.horizontal?.original != null) poster!!.horizontal!!.original!!
        else ""

    companion object {
        /**
         * Null poster and empty backdrop make image resolve to an empty string, and type is
         * "placeholder".
         */
        fun getPlaceholder(): CollectionCollection =
            CollectionCollection(-1, "", "", null, "", "placeholder", "", 0)

        /**
         * Returns num identical placeholders; zero or a negative num gives an empty list.
         */
        fun getPlaceholders(num: Int): List<CollectionCollection> =
            buildList {
                repeat (num) {
                    add(getPlaceholder())
                }
            }
    }
}
