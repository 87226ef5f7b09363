/*
 * Callbacks for video item actions: play streamed or downloaded video, open serial episodes, show
 * info.
 */
package compose.items

import ua.lormelor.common.models.download.DownloadedVideo
import ua.lormelor.common.models.vod.Video

interface VideoActionListener {
    fun onPlay(video: Video)
    fun onDownloadedPlay(video: DownloadedVideo)
    fun onSerialEpisodes(video: Video)
    fun onInfo(video: Video)
}
