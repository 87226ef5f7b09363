/*
 * Loads the stream for one id and passes each state to a StreamCollector bound to the activity.
 */
package ua.lormelor.lormelor.activities

import kotlinx.coroutines.flow.collectLatest

class LoadStreamCoroutine(private val activity: VideoPlayerActivity, private val id: Long) {

    suspend fun start() {
        activity.videoViewModel.getStream(id, activity.isTrailer, null).collectLatest(StreamCollector(activity)::emit)
    }
}
