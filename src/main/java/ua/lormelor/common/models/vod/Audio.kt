package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Audio track entry; the c_2 names are the wire keys, so renaming a property in Kotlin leaves
 * deserialization unchanged.
 */
data class Audio(
    @c_2("lang_code")
    val langCode: String,
    @c_2("name_original")
    val nameOriginal: String,
    @c_2("name_display")
    val nameDisplay: String,
    @c_2("require_subtitles")
    val requireSubtitles: Boolean,
    @c_2("is_active")
    val isActive: Boolean,
)
