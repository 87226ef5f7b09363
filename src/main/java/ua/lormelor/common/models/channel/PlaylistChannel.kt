/*
 * Gson reads one channel entry with EPG, archive and access flags from JSON.
 */
package ua.lormelor.common.models.channel

import com.google.gson.annotations.SerializedName

/**
 * Only message, starts_at and stops_at may be null, and both times stay raw strings.
 */
data class PlaylistChannel(
    @SerializedName("id") val id: Int,
    @SerializedName("has_epg") val hasEpg: Boolean,
    @SerializedName("has_archive") val hasArchive: Boolean,
    @SerializedName("has_access") val hasAccess: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("starts_at") val startsAt: String?,
    @SerializedName("stops_at") val stopsAt: String?
)
