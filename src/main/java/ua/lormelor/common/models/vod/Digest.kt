package ua.lormelor.common.models.vod

import gf.c_2

/**
 * moduleId has no JSON key and defaults to 0, so it is set after parsing.
 */
data class Digest(
    var moduleId: Int = 0,
    @c_2("video")
    val video: Videos
)
