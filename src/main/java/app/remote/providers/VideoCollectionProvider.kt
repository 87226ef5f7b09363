package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.MainCollections
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos

interface VideoCollectionProvider {
    suspend fun clearWatchedHistory()
    suspend fun removeWatched(id: Long)
    suspend fun addWatched(video: Video)
    suspend fun removeWatchedVideo(video: Video)
    suspend fun getVideos(): ProviderResult<DataResponse<Videos>>
    /**
     * cursor defaults to null, which requests the watched list without a cursor.
     */
    suspend fun getWatched(cursor: Int? = null): ProviderResult<DataResponse<Videos>>
    suspend fun getVideosByPage(id: Int, page: Int): ProviderResult<DataResponse<Videos>>
    /**
     * Numeric-id overload with optional filters; each null filter defaults and is left to the
     * implementation to omit. minRate and maxRate bound the rating range.
     */
    suspend fun getCollection(
        id: Int, page: Int, perPage: Int,
        genre: String? = null,
        country: String? = null,
        year: String? = null,
        watched: String? = null,
        sort: String? = null,
        weekly: String? = null,
        release_date: String? = null,
        minRate: Int? = null,
        maxRate: Int? = null,
    ): ProviderResult<DataResponse<Collection>>

    /**
     * String-id overload takes only paging, with no filter parameters.
     */
    suspend fun getCollection(
        id: String,
        page: Int,
        perPage: Int,
    ): ProviderResult<DataResponse<Collection>>

    suspend fun getMain(): ProviderResult<DataResponse<MainCollections>>
}
