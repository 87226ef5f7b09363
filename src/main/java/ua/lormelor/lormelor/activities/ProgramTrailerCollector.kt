/*
 * Routes trailer stream states to the activity: success becomes the current stream and triggers
 * onStreamLoaded, loading toggles the spinner, and errors show the API message.
 */
package ua.lormelor.lormelor.activities

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import ua.lormelor.common.models.vod.Stream

class ProgramTrailerCollector(
    private val activity: VideoPlayerActivity
) : FlowCollector<ViewState<Stream>> {

    override suspend fun emit(value: ViewState<Stream>) {
        // Any other state subtype falls through all branches and is ignored.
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
