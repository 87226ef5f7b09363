package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Code, id and title are all required; none has a default value.
 */
data class Country(
    @c_2("code")
    val code: String,
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: String
)
