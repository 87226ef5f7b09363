package ua.lormelor.common.models.channel

import json.JsonName

/**
 * Each entry pairs a channel id with its place in the favourites list, both read from JSON.
 */
data class FavoriteChannel(
    @JsonName("id") val id: Int,
    @JsonName("order") val order: Int
)
