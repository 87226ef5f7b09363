/*
 * Declares suspending catalogue calls: collections by category, the main page, history, purchases,
 * a collection by slug, paged filtering, similar videos, favorites, ordering a plan for a number
 * of months, and purchase sync. Most return ProviderResult. getSimilarVideos returns a plain list,
 * and addToFavorites and syncPurchases return nothing, so callers get no ProviderResult error from
 * those three.
 */
package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video

interface VodApi2 {
    suspend fun getCollections2(categoryId: Int): ProviderResult<List<CollectionCollection>>

    suspend fun getMain(): ProviderResult<List<Collection>>

    suspend fun getHistory(): ProviderResult<List<Video>>

    suspend fun getPurchased(): ProviderResult<List<Video>>

    suspend fun getCollectionBySlug(slug: String): ProviderResult<Collection>

    /**
     * The typhlo and sign values are nullable, so either one can be left out.
     */
    suspend fun filterVideos(
        collectionID: Int,
        page: Int,
        sort: String?,
        genre: String?,
        country: String?,
        year: String?,
        audio: String?,
        subtitle: String?,
        typhlo: Int?,
        sign: Int?,
    ): ProviderResult<List<Video>>

    suspend fun getSimilarVideos(videoId: Int): List<Video>

    suspend fun addToFavorites(video: Video)

    suspend fun createOrder(planId: Long, periodMonths: Int): ProviderResult<OrderResponse>

    suspend fun syncPurchases()
}
