package ua.lormelor.common.models.download

import json.JsonName

/**
 * Each audio track is described by a language code plus its original and display names.
 */
data class DownloadBitrateAudio(
    @JsonName("lang_code") val langCode: String,
    @JsonName("name_original") val nameOriginal: String,
    @JsonName("name_display") val nameDisplay: String
)
