/*
 * Pairs a user and a video episode with the link recorded for it.
 */
package ua.lormelor.common.models.download

data class DownloadedLinks(
    val videoID: Long,
    val episodeID: Long,
    val userId: Int,
    val link: String
)
