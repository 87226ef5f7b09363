package ua.lormelor.common.models.vod

import gf.c_2

/**
 * The ids 4 and 5 checked below are the only way kids and sport are recognised; slug and title are
 * not consulted.
 */
data class Module(
    @c_2("id"          ) val id          : Int,
    @c_2("slug"        ) val slug        : String,
    @c_2("title"       ) val title       : String,
    @c_2("categories"  ) val categories  : List<Collection>?,
    @c_2("collections" ) val collections : List<Collection>?,
    @c_2("poster"      ) val poster      : String,
    var digest      : List<Video>?,
) {
    // Module ids of the kids and sport sections
    fun isKids() = id == 4

    /**
     * Only id 5 counts as sport; a module with another id is never treated as sport.
     */
    fun isSport() = id == 5
}
