/*
 * Reports the playback position to the VOD stats API, either once or repeatedly at the configured
 * interval, and records the position after a successful call.
 */
package ua.lormelor.lormelor.activities

import app.network.ApiClient
import kotlinx.coroutines.delay

class StatsSendCoroutine (
    private val repeating: Boolean, 
    private val activity: VideoPlayerActivity
) {

    private suspend fun sendStats() {
        val timeMs = activity.getPlaybackPositionMs()
        val timeSeconds = timeMs / 1000

        // Positions under one second truncate to 0 and are not sent; for example, 999 ms gives 0.
        if (timeSeconds > 0) {
            try {
                val vodApi = ApiClient.getVodApi()
                val id = activity.episode?.id ?: activity.video?.id ?: 0L
                // The position is read a second time, so the value sent can be later than the one
                // stored as last sent.
                val timeSeconds2 = activity.getPlaybackPositionMs() / 1000
                val isCatchup = if (activity.video?.mType == "catchup") true else null
                vodApi.vodStats(id, timeSeconds2, isCatchup)
                activity.setLastSentPosition(timeSeconds.toInt())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    suspend fun start() {
        while (true) {
            if (repeating)
                // The interval is in seconds with a default of 30, so 30 becomes 30000 ms; the
                // wait comes before each send.
                delay((activity.videoViewModel.getConfiguration()?.stats ?: 30) * 1000L)

            sendStats()
            if (!repeating)
                break
        }
    }

}
