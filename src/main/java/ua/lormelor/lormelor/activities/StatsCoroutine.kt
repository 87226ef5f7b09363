/*
 * Runs the stats sender on the IO dispatcher, either once or repeating, off the caller's thread.
 */
package ua.lormelor.lormelor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatsCoroutine(private val repeating: Boolean, private val activity: VideoPlayerActivity) {
    suspend fun start() {
        withContext(Dispatchers.IO) {StatsSendCoroutine(repeating, activity).start()}
    }
}
