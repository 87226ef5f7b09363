/*
 * Holds one subtitle track read from JSON by Gson, which maps snake_case keys such as lang_code
 * onto camelCase properties.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Subtitle (
    @SerializedName("lang_code")
    val langCode: String,
    @SerializedName("name_display")
    val nameDisplay: String,
    @SerializedName("name_original")
    val nameOriginal: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("type")
    val type: String
)
