/*
 * Maps stream view states onto the player activity: success installs the stream, hides loading and
 * dialogs and starts playback; errors show the API message; loading closes dialogs and toggles the
 * spinner.
 */
package ua.lormelor.lormelor.activities

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import ua.lormelor.common.models.vod.Stream

class PlaybackStateCollector(private val activity: VideoPlayerActivity): FlowCollector<ViewState<Stream>> {
    override suspend fun emit(state: ViewState<Stream>) {
        when (state) {
            is ViewState.Success<Stream> -> {
                activity.setStream(state.data)
                activity.onStreamPrepared()
                activity.setLoadingVisibleFromCallback(false)
                activity.onDialogDismissRequest()
                // The player may be null, and then playback is not started here.
                activity.getPlayer()?.playWhenReady = true
            }
            is ViewState.Error -> {
                activity.showErrorMessage(state.apiError.message)
            }
            is ViewState.Loading -> {
                activity.onDialogDismissRequest()
                // While a local file plays, the loading flag is ignored and the spinner stays as
                // it is.
                if (!activity.isPlayingLocalFile())
                    activity.setLoadingVisibleFromCallback(state.loading)
            }
        }
    }
}
