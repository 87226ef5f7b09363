package ua.lormelor.common.models.vod

import gf.c_2

/**
 * total is a separate field from list, so it need not equal list.size.
 */
data class Episodes(
    @c_2("list")
    val list: List<Episode>,
    @c_2("total")
    val total: Int
)
