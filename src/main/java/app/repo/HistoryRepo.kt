package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.vod.Video

/**
 * Contract for managing user watch history and favorite videos collection.
 */
interface HistoryRepo {
    /**
     * Deletes the entry with the given id on the remote provider.
     * @param id id of the entry to delete
     */
    suspend fun deleteHistoryEntry(id: Long)

    /**
     * Clears the history on the remote provider.
     */
    suspend fun clearHistory()

    /**
     * Removes a video from the favorites list.
     * @param video video to remove from favorites
     */
    suspend fun delVideoFromFav(video: Video)

    /**
     * Adds a video to the favorites list.
     * @param video video to add to favorites
     */
    suspend fun addVideoToFav(video: Video)

    /**
     * Retrieves the list of favorite videos.
     * @param useCache true to load from local cache first if available, false to fetch fresh data
     * @return result containing list of favorite videos
     */
    suspend fun getFavoriteVideos(useCache: Boolean): ProviderResult<List<Video>>

    /**
     * Retrieves the watch history.
     * @param page 1-based page index
     * @return result containing list of watched videos
     */
    suspend fun getHistory(page: Int): ProviderResult<List<Video>>
}
