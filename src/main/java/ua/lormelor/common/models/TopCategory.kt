package ua.lormelor.common.models

import gf.c_2

/**
 * id has no c_2 annotation, so it is not bound to a JSON key the way name and channels are.
 */
data class TopCategory (
    var id: Long,
    @c_2("name") val name: String,
    @c_2("channels") var channels: ArrayList<Channel>
)
