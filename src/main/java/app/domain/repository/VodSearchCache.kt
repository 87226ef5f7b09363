/*
 * Declares suspend storage for search results keyed by request id, and for video lists keyed by
 * search request or by integer collection id, plus clear().
 */
package app.domain.repository

import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.VodSearch

interface VodSearchCache {
    suspend fun getSearch(requestId: String): VodSearch?
    suspend fun saveSearch(requestId: String, search: VodSearch)
    suspend fun saveSearchVideos(requestId: String, videos: List<Video>)
    suspend fun saveCollectionVideos(collectionId: Int, videos: List<Video>)
    suspend fun getSearchVideos(requestId: String): List<Video>
    suspend fun getCollectionVideos(collectionId: Int): List<Video>
    suspend fun clear()
}
