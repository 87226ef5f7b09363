package ua.lormelor.common.models.vod

import gf.c_2

/**
 * seasonId and seasonTitle carry no JSON key, so they are filled in after parsing.
 */
data class Episode(
    @c_2("id")
    val id: Long,
    @c_2("title")
    val title: String,
    @c_2("image")
    val image: Image,
    var seasonId: Long?,
    var seasonTitle: String?,
    @c_2("duration")
    val duration: Int? = null,
    @c_2("watched")
    var watched: Int?,
    @c_2("continue")
    var shouldContinue: Boolean?,
    @c_2("download")
    val download: Download?
) {
    /**
     * Returns false when download is null, so a missing download block means no download.
     */
    fun canDownload(): Boolean {
        return download?.can ?: false
    }
}
