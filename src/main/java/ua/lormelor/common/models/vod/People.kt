package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Person detail; story is the only nullable field, so a missing photo, type or filmography is not
 * modelled as null.
 */
data class People(
    @c_2("id"          ) val id          : Long,
    @c_2("name"        ) val name        : String,
    @c_2("original"    ) val original    : String,
    @c_2("photo"       ) val photo       : Photo,
    @c_2("slug"        ) val slug        : String,
    @c_2("type"        ) val type        : String,
    @c_2("story"       ) val story       : String?,
    @c_2("filmography" ) val filmography : List<Video>
)
