package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Every field is non-nullable, including declination and type.
 */
data class PersonType   (
    @c_2("id"          ) val id          : Int,
    @c_2("title"       ) val title       : String,
    @c_2("declination" ) val declination : String,
    @c_2("type"        ) val type        : String
)
