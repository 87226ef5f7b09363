package ua.lormelor.common.models.download

import json.JsonName
import java.util.Date

/**
 * bitrates and audio may be null in JSON, so callers must check them before use. The JSON key
 * "available" maps to the field advailable as a Date.
 */
data class DownloadBitrates(
    @JsonName("id") val id: Long,
    @JsonName("title") val title: String,
    @JsonName("slug") val slug: String,
    @JsonName("bitrates") val bitrates: List<Int>?,
    @JsonName("audio") val audio: List<DownloadBitrateAudio>?,
    @JsonName("protection") val protection: String,
    @JsonName("available") val advailable: Date
)
