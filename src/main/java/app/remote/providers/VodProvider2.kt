/*
 * Declares suspending reads of collections, search results, filters and categories. Each returns a
 * ProviderResult that wraps a DataResponse around the matching model.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Category
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.FilterResponse
import ua.lormelor.common.models.vod.VodSearch

interface VodProvider2 {
    /**
     * Takes an Int named slug and yields the same wrapped Collection type as getCollectionById
     * below.
     */
    suspend fun getCollection(slug: Int): ProviderResult<DataResponse<Collection>>
    /**
     * The query is a single non-null String, with no paging parameters.
     */
    suspend fun searchVod(query: String): ProviderResult<DataResponse<VodSearch>>
    suspend fun getFilters(): ProviderResult<DataResponse<FilterResponse>>
    suspend fun getCollectionById(id: Int): ProviderResult<DataResponse<Collection>>
    /**
     * typhlo and sign are nullable, while year, audio and subtitle are plain strings; paging
     * is set by offset and limit.
     */
    suspend fun getCategory(
        id: Int,
        offset: Int,
        limit: Int,
        sort: String?,
        genre: String?,
        country: String?,
        year: String?,
        audio: String?,
        subtitle: String?,
        typhlo: Int?,
        sign: Int?,
    ): ProviderResult<DataResponse<Category>>
}
