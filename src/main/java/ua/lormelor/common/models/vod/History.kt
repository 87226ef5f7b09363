package ua.lormelor.common.models.vod

/**
 * Holds two reassignable, nullable Video lists, history and favorites, with no SerializedName
 * mapping.
 */
data class History(
    var history: List<Video>?,
    var favorites: List<Video>?
)
