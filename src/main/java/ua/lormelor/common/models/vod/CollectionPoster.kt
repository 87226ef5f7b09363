package ua.lormelor.common.models.vod

import gf.c_2

/**
 * All three images are nullable, so callers must handle a poster with no image of a given shape.
 */
data class CollectionPoster(
    @c_2("horizontal")
    val horizontal: Image?,
    @c_2("vertical")
    val vertical: Image?,
    @c_2("src")
    val src: Image?,
    @c_2("show_title")
    val showTitle: Boolean
)
