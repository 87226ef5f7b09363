/*
 * Contract for VOD search: paged and filtered category lists, search collections, text search,
 * filter options and clearing. Every call is suspend, and all but clear return a ProviderResult,
 * so failures reach the caller as values.
 */
package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.vod.FilterResponse
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.VodSearch

interface VodSearchRepo {
    suspend fun getVideosInCategory(
        id: Int, page: Int, sort: String?, genre: String?, country: String?,
        year: String?, audio: String?, subtitle: String?, typhlo: Int?, sign: Int?
    ): ProviderResult<List<Video>>

    suspend fun clear()

    suspend fun getSearchCollection(id: Int): ProviderResult<List<Video>>

    suspend fun search(query: String): ProviderResult<VodSearch>

    suspend fun getFilters(checkUpdate: Boolean): ProviderResult<FilterResponse>
}
