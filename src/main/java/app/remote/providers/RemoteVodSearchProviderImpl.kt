/*
 * Adapts VodApi search, filter, category and collection calls to VodProvider2, wrapping each in
 * ProviderResult.make. Most methods forward their arguments unchanged. getCollectionById turns a
 * page number into an offset. getCollection maps a small index onto a fixed collection id before
 * calling getCollection2. An index above 10 is answered locally with an empty collection.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Category
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.FilterResponse
import ua.lormelor.common.models.vod.Videos
import ua.lormelor.common.models.vod.VodSearch
import ua.lormelor.common.network.VodApi

class RemoteVodSearchProviderImpl(
    private val api: VodApi,
) : VodProvider2 {
    /**
     * The query is always sent with the fixed values 0 and 30, so callers cannot page through
     * search results.
     */
    override suspend fun searchVod(query: String): ProviderResult<DataResponse<VodSearch>> =
        ProviderResult.make { api.getSearchResult(query, 0, 30) }

    override suspend fun getFilters(): ProviderResult<DataResponse<FilterResponse>> =
        ProviderResult.make { api.getFilters2() }

    /**
     * Pages count from 1 with 20 items each, so page 1 gives offset 0 and page 3 gives offset 40.
     * The collection id is fixed at 201.
     */
    override suspend fun getCollectionById(page: Int): ProviderResult<DataResponse<Collection>> {
        val limit = 20
        val offset = (page - 1) * limit
        return ProviderResult.make { api.getCollection2(201, offset, limit) }
    }

    override suspend fun getCategory(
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
        sign: Int?
    ): ProviderResult<DataResponse<Category>> =
        ProviderResult.make {
            // Arguments are passed through unchanged, including null typhlo and sign.
            api.getCategory2(
                id,
                offset,
                limit,
                sort,
                genre,
                country,
                year,
                audio,
                subtitle,
                typhlo,
                sign
            )
        }

    /**
     * Indexes 1 to 10 each select a fixed id; index 3, for example, becomes getCollection2(76, 0,
     * 20). An index of 0 or below falls to the else branch and still calls the API with id -1.
     */
    override suspend fun getCollection(index: Int): ProviderResult<DataResponse<Collection>> {
        // Above 10 no request is made. The result is a placeholder with id -1, blank strings, zero
        // totals and null in the last three fields.
        if (index > 10)
            return ProviderResult.success(
                DataResponse(
                    Collection(
                        id = -1,
                        slug = "",
                        title = "",
                        type = "",
                        videos = Videos(
                            total = 0,
                            list = listOf(),
                            limit = 0
                        ),
                        null,
                        null,
                        null
                    )
                )
            )

        val id: Int
        when (index) {
            1 -> {
                id = 104
            }

            2 -> {
                id = 78
            }

            3 -> {
                id = 76
            }

            4 -> {
                id = 87
            }

            5 -> {
                id = 106
            }

            6 -> {
                id = 91
            }

            7 -> {
                id = 93
            }

            8 -> {
                id = 21
            }

            9 -> {
                id = 83
            }

            10 -> {
                id = 82
            }

            else -> {
                id = -1
            }
        }

        return ProviderResult.make { api.getCollection2(id, 0, 20) }
    }
}
