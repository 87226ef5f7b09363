/*
 * Turns loading view states into the fragment's loading indicator: shown while loading, hidden on
 * success or on error.
 */
package ua.lormelor.lormelor.fragments.vod

import app.result.ViewState

private class LoadingStateCollector(private val fragment: VideoDetailFragment) {
    suspend fun emit(state: ViewState<Unit>) {
        when (state) {
            is ViewState.Success -> fragment.showLoading(false)
            is ViewState.Loading -> fragment.showLoading(true)
            is ViewState.Error -> fragment.showLoading(false)
        }
    }
}
