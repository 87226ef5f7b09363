/*
 * Translates stream view states into activity updates: success stores the stream and calls
 * onStreamLoaded, loading shows or hides the spinner, and an error shows its API message.
 */
package ua.lormelor.lormelor.activities

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import ua.lormelor.common.models.vod.Stream

class StreamCollector(
    private val activity: VideoPlayerActivity
) : FlowCollector<ViewState<Stream>> {

    override suspend fun emit(value: ViewState<Stream>) {
        if (value is ViewState.Success) {
            activity.setStream(value.data)
            activity.onStreamLoaded()
        } else if (value is ViewState.Loading) {
            activity.setLoadingVisibleFromCallback(value.loading)
        } else if (value is ViewState.Error) {
            activity.showErrorMessage(value.apiError.message)
        }
    }
}
