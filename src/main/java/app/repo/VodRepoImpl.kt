/*
 * Implements VodApi2 over a remote video source, a local collection store and a remote TVOD source
 * for orders and purchases. getCollections2, filterVideos and getSimilarVideos first read the
 * local store under a string key. They call the remote source only when that read is empty, then
 * save the result under the same key. The other calls go straight to a remote source, unwrap the
 * DataResponse envelope on success and pass any Error through. The key must be built the same way
 * for reading and saving, or saved entries are never found.
 */
package app.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.domain.repository.CollectionProvider
import logging.Logger
import app.remote.providers.TvodProvider
import app.remote.providers.VideoCollectionProvider
import app.result.ProviderResult
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video

class VodRepoImpl(
    private val remoteVodProvider: VideoCollectionProvider,
    private val localVodProvider: CollectionProvider,
    private val remoteTvodProvider: TvodProvider,
    ): VodApi2 {
    override suspend fun createOrder(planId: Long, paymentProviderId: Int): ProviderResult<OrderResponse> {
        return remoteTvodProvider.getOrder(orderId = planId, type =  paymentProviderId)
    }

    /**
     * Only the local store is touched, on the IO dispatcher. No remote fetch happens here.
     */
    override suspend fun syncPurchases() {
        withContext(Dispatchers.IO) {
            localVodProvider.clearVideos()
        }
    }

    override suspend fun getCollections2(
        collectionId: Int
    ): ProviderResult<List<CollectionCollection>> {

        // One key per collection id, so id 7 gives collection_collection_7. It has no paging part
        // because only the first 20 items are ever fetched.
        val collectionCacheKey = "collection_collection_$collectionId"
        val collection = localVodProvider.getCollections(collectionCacheKey)
        // An empty cached list counts as a miss, so an empty collection is fetched from the remote
        // source on every call.
        if (collection.isNotEmpty()) {
            return ProviderResult.success(collection)
        }

        val collectionResponse = remoteVodProvider.getCollection(id = collectionId, offset = 0, limit = 20)
        // An Error returns from the whole function, so the value of this when is always a list.
        val result = when (collectionResponse) {
            is ProviderResult.Success -> {
                val value = collectionResponse.value.data
                val videos = value.collections.orEmpty()
                // Empty results are not saved, which matches the miss rule above.
                if (videos.isNotEmpty()) {
                    localVodProvider.saveCollections(id = collectionCacheKey, collections = videos)
                }
                videos
            }

            is ProviderResult.Error -> return collectionResponse
        }

        return ProviderResult.success(result)
    }

    override suspend fun filterVideos(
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
    ): ProviderResult<List<Video>> {
        Logger.log("collectionID $collectionID, currentThread ${Thread.currentThread().name}")
        // Null filters enter the key as the text null. For example, collection 5, page 2, sort new
        // and nothing else gives a key starting collection5page2ps20snewgnull. pageSize is part of
        // the key, so a different page size never reuses pages cached under the old one.
        val pageSize = 20

        // the cache key covers the page and every filter value
        val collectionCacheKey =
            "collection$collectionID" +
                    "page$page" +
                    "ps$pageSize" +
                    "s$sort" +
                    "g$genre" +
                    "c$country" +
                    "y$year" +
                    "a$audio" +
                    "sbt$subtitle" +
                    "t$typhlo" +
                    "si$sign"
        val videos = localVodProvider.getVideos(collectionId = collectionCacheKey)
        if (videos.isNotEmpty()) {
            return ProviderResult.success(videos)
        }

        // page counts from 1. With pageSize 20, page 1 gives offset 0 and page 3 gives offset 40.
        val collectionResponse = remoteVodProvider.getCollection(
            id = collectionID,
            offset = (page - 1) * pageSize,
            limit = pageSize,
            sort = sort,
            genre = genre,
            country = country,
            year = year,
            audio = audio,
            subtitle = subtitle,
            typhlo = typhlo,
            sign = sign
        )
        val result = when (collectionResponse) {
            is ProviderResult.Success -> {
                val value = collectionResponse.value.data
                val videos = value.videos?.list.orEmpty()
                // The collection's type is copied onto each video before saving, so cached and
                // fresh results carry the same mType.
                videos.forEach { video -> video.mType = value.type }
                // Unlike getCollections2, an empty list is saved here too. The next lookup still
                // treats it as a miss.
                localVodProvider.saveVideosForCollection(collectionId = collectionCacheKey, videos = videos)
                videos
            }

            is ProviderResult.Error -> return collectionResponse
        }

        return ProviderResult.success(result)
    }

    override suspend fun getHistory(): ProviderResult<List<Video>> {
        // History is never cached, and only the list inside the response data is returned.
        val result = remoteVodProvider.getWatched()
        return when (result) {
            is ProviderResult.Success -> ProviderResult.success(result.value.data.list)
            is ProviderResult.Error -> result
        }
    }

    override suspend fun getCollectionBySlug(slug: String): ProviderResult<Collection> {
        // The slug goes to the remote source as the id, and only the first 20 items are requested.
        val response = remoteVodProvider.getCollection(id = slug, offset = 0, limit = 20)
        return when (response) {
            is ProviderResult.Success -> ProviderResult.success(response.value.data)
            is ProviderResult.Error -> response
        }
    }

    override suspend fun addToFavorites(video: Video) {
        // Writes only to the local store. No remote call is made.
        localVodProvider.saveVideo(video = video)
    }

    override suspend fun getMain(): ProviderResult<List<Collection>> {
        val response = remoteVodProvider.getMain()
        return when (response) {
            is ProviderResult.Success -> ProviderResult.success(response.value.data.collections)
            is ProviderResult.Error -> response
        }
    }

    override suspend fun getPurchased(): ProviderResult<List<Video>> {
        return remoteTvodProvider.getPurchased()
    }

    /**
     * Returns a bare list rather than a ProviderResult. A remote Error becomes an empty list, so
     * failure and no results look the same to callers.
     */
    override suspend fun getSimilarVideos(id: Int): List<Video> {
        val planCacheKey = "plan-id-$id"
        val videos = localVodProvider.getVideos(collectionId = planCacheKey)
        if (videos.isNotEmpty()) {
            return videos
        }

        // The cache key itself is sent as the remote id, so id 12 requests plan-id-12.
        val response = remoteVodProvider.getCollection(id = planCacheKey, offset = 0, limit = 20)
        return when (response) {
            is ProviderResult.Success -> {
                val value = response.value.data
                val videos = value.videos?.list.orEmpty()
                localVodProvider.saveVideosForCollection(collectionId = planCacheKey, videos = videos)
                videos
            }

            is ProviderResult.Error -> emptyList()
        }
    }

}
