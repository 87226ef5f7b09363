/*
 * Wraps a video with a nested status enum that has three possible values.
 */
package ua.lormelor.common.models.download

import ua.lormelor.common.models.vod.Video

data class DownloadedVideo(
    val video: Video,
    val state: VideoState
) {
    enum class VideoState {
        AVAILABLE, UNAVAILABLE, NOT_PAID
    }
}
