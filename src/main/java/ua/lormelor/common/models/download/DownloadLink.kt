package ua.lormelor.common.models.download

import gf.c_2

import java.util.Date

/**
 * available is a mutable java.util.Date, so holders can alter it despite val.
 */
data class DownloadLink(
    @c_2("id") val id: Long,
    @c_2("title") val title: String,
    @c_2("slug") val slug: String,
    @c_2("link") val link: String,
    @c_2("segments") val segments: DownloadLinkSegments,
    @c_2("protection") val protection: String,
    @c_2("available") val available: Date,
)
