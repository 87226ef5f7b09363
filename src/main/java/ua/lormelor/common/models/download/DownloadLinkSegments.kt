package ua.lormelor.common.models.download

import gf.c_2

/**
 * Holds a single stream value nested under segments.
 */
data class DownloadLinkSegments(
    @c_2("stream") val stream: String,
)
