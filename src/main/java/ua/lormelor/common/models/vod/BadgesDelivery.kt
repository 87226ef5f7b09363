package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Badge text with a prefix and suffix; show decides whether the badge appears at all.
 */
data class BadgesDelivery(
    @c_2("text")
    val text: String,
    @c_2("prefix")
    val prefix: String,
    @c_2("suffix")
    val suffix: String,
    @c_2("show")
    val show: Boolean
)
