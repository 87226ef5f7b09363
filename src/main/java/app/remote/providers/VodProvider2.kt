package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Category
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.FilterResponse
import ua.lormelor.common.models.vod.VodSearch

/**
 * Every call returns a ProviderResult wrapping a DataResponse rather than throwing.
 */
interface VodProvider2 {
    suspend fun getCollection(slug: Int): ProviderResult<DataResponse<Collection>>
    suspend fun searchVod(query: String): ProviderResult<DataResponse<VodSearch>>
    suspend fun getFilters(): ProviderResult<DataResponse<FilterResponse>>
    suspend fun getCollectionById(id: Int): ProviderResult<DataResponse<Collection>>
    /**
     * minRat and maxRat are nullable, while genres, countries and years are plain strings; paging
     * is set by page and perPage.
     */
    suspend fun getCategory(
        location: Int,
        page: Int,
        perPage: Int,
        orderBy: String?,
        order: String?,
        query: String?,
        genres: String?,
        countries: String?,
        years: String?,
        minRat: Int?,
        maxRat: Int?,
    ): ProviderResult<DataResponse<Category>>
}
