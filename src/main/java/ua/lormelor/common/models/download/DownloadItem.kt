/*
 * Represents one user's download of a video episode: its link, progress state, optional video
 * details and a mutable size in megabytes.
 */
package ua.lormelor.common.models.download

import ua.lormelor.common.models.vod.Video

data class DownloadItem(
    val userId: Int,
    val videoId: Long,
    val episodeId: Long,
    val link: String,
    val state: DownloadItemState,
    val video: Video? = null,
    var sizeMB: Long = 0
) {
    /**
     * Builds a new item with newState and copies sizeMB's current value; the receiver itself is
     * not modified.
     */
    fun copyState(newState: DownloadItemState): DownloadItem {
        return DownloadItem(userId, videoId, episodeId, link, newState, video, sizeMB)
    }
}
