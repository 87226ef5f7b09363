package ua.lormelor.common.models.vod

import gf.c_2
import java.util.Date

/**
 * can is what Episode.canDownload reads; status and available are kept alongside it.
 */
data class Download(
    @c_2("can")
    val can: Boolean,
    @c_2("status")
    val status: Boolean,
    @c_2("available")
    val available: Date
)
