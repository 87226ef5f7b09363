/*
 * Drives the fragment's download progress bar: for a series with a season set, progress is the
 * loaded share of that season, otherwise the reported value is shown.
 */
package ua.lormelor.lormelor.fragments.vod

import ua.lormelor.common.models.download.DownloadItemState
import ua.lormelor.common.models.vod.Video

private class DownloadProgressCollector(
    private val fragment: VideoDetailFragment,
    private val video: Video
) {
    suspend fun updateProgress(progress: Float) {
        // Progress updates are dropped unless the fragment reports a running download.
        if (!fragment.downloading) return

        val season = fragment.season
        if (video.serial && season != null) {
            // For a series the progress is the share of loaded episodes in the season
            val size = season.videos?.list?.count() ?: 0
            val items = fragment.downloadItems

            // Counts loaded items of this video over the season's video count, e.g. 3 over 10
            // gives 0.3.
            fragment.getBinding().downloadProgress.setProgress(
                items.filter { it.videoId == video.id && it.state == DownloadItemState.LOADED }.size.toFloat() / size
            )
        } else {
            fragment.getBinding().downloadProgress.setProgress(progress)
        }
    }
}
