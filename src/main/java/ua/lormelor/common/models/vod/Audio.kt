package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

/**
 * Audio track entry; the SerializedName names are the wire keys, so renaming a property in Kotlin leaves
 * deserialization unchanged.
 */
data class Audio(
    @SerializedName("lang_code")
    val langCode: String,
    @SerializedName("name_original")
    val nameOriginal: String,
    @SerializedName("name_display")
    val nameDisplay: String,
    @SerializedName("require_subtitles")
    val requireSubtitles: Boolean,
    @SerializedName("is_active")
    val isActive: Boolean,
)
