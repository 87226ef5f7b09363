package ua.lormelor.common.models.vod

import gf.c_2

data class CollectionCollection(
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: String,
    @c_2("slug")
    val slug: String,
    @c_2("poster")
    val poster: CollectionPoster?,
    @c_2("backdrop")
    val backdrop: String?,
    @c_2("type")
    val type: String,
    @c_2("count")
    val count: String,
    @c_2("ttl")
    val ttl: Long
) {
    /**
     * Local drawable id, set after parsing and never read from the response.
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
         * Placeholder uses id -1 and type "placeholder", so image falls through to the empty
         * backdrop and returns "".
         */
        fun getPlaceholder(): CollectionCollection =
            CollectionCollection(-1, "", "", null, "", "placeholder", "", 0)

        fun getPlaceholders(num: Int): List<CollectionCollection> =
            buildList {
                repeat (num) {
                    add(getPlaceholder())
                }
            }
    }
}
