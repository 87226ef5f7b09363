package ua.lormelor.common.models.channel

import json.JsonName

/**
 * The message, starts_at and stops_at fields may be absent or null in JSON; the other fields are
 * required. hasAccess, hasEpg and hasArchive are flags per channel.
 */
data class PlaylistChannel(
    @JsonName("id") val id: Int,
    @JsonName("has_epg") val hasEpg: Boolean,
    @JsonName("has_archive") val hasArchive: Boolean,
    @JsonName("has_access") val hasAccess: Boolean,
    @JsonName("message") val message: String?,
    @JsonName("starts_at") val startsAt: String?,
    @JsonName("stops_at") val stopsAt: String?
)
