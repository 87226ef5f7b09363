/*
 * Gson maps one audio track entry to its language code plus its original and display names.
 */
package ua.lormelor.common.models.download

import com.google.gson.annotations.SerializedName

data class DownloadBitrateAudio(
    @SerializedName("lang_code") val langCode: String,
    @SerializedName("name_original") val nameOriginal: String,
    @SerializedName("name_display") val nameDisplay: String
)
