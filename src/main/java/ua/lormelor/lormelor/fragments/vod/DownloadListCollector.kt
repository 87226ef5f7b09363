/*
 * Saves each received download list on the fragment, then refreshes the download button to match
 * it.
 */
package ua.lormelor.lormelor.fragments.vod

import ua.lormelor.common.models.download.DownloadItem

private class DownloadListCollector(private val fragment: VideoDetailFragment) {
    suspend fun emit(items: List<DownloadItem>) {
        fragment.downloadItems = items
        fragment.updateDownloadButton()
    }
}
