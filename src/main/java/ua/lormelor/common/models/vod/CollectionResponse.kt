package ua.lormelor.common.models.vod

import gf.c_2

/**
 * The payload is a single non-null Collection; result and code carry the call status alongside it.
 */
data class CollectionResponse(
    @c_2("result")
    val result: String,
    @c_2("code")
    val code: Int,
    @c_2("data")
    val data: Collection
)
