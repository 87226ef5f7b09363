package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Home screen response; collections is non-nullable, so an absent key is not modelled as null.
 */
data class MainCollections(
    @c_2("collections"        ) val collections        : List<Collection>
)
