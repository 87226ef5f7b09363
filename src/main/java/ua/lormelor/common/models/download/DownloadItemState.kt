/*
 * Lists the three states a download item can be in.
 */
package ua.lormelor.common.models.download

enum class DownloadItemState {
    LOADING, QUEUED, LOADED
}
