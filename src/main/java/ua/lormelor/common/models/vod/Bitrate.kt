package ua.lormelor.common.models.vod

import gf.c_2

/**
 * One stream variant; stream is a var, so it can be replaced after parsing, and license is null
 * when absent.
 */
data class Bitrate(
    @c_2("bitrate")
    val bitrate: Int,
    @c_2("stream")
    var stream: String,
    @c_2("license")
    val license: String?
)
