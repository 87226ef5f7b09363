/*
 * Receives download error events and shows the error message on the detail fragment when the event
 * still yields its content.
 */
package ua.lormelor.lormelor.fragments.vod

import app.result.OneShotEvent
import ua.lormelor.common.models.ApiError

private class DownloadErrorCollector(private val fragment: VideoDetailFragment) {
    suspend fun emit(event: OneShotEvent<ApiError>) {
        event.getContentIfNotHandled()?.let {
            fragment.showErrorMessage(it.message)
        }
    }
}
