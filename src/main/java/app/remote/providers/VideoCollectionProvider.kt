/*
 * Declares the video collection contract: suspend writes for watched history and favorites that
 * return nothing, and suspend reads that each yield a ProviderResult around a DataResponse of
 * videos, a collection or the main collections.
 */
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
    suspend fun removeFromFavorites(video: Video)
    suspend fun addToFavorites(video: Video)
    suspend fun getVideos(): ProviderResult<DataResponse<Videos>>
    /**
     * Calls made through the interface get null as the default cursor; overrides inherit this
     * default and cannot declare their own.
     */
    suspend fun getWatched(cursor: Int? = null): ProviderResult<DataResponse<Videos>>
    suspend fun getVideosByPage(id: Int, page: Int): ProviderResult<DataResponse<Videos>>
    /**
     * Numeric-id overload with optional filters (those of VodApi's collection call); each null
     * filter defaults and is left to the implementation to omit.
     */
    suspend fun getCollection(
        id: Int, offset: Int, limit: Int,
        sort: String? = null,
        genre: String? = null,
        country: String? = null,
        year: String? = null,
        audio: String? = null,
        subtitle: String? = null,
        typhlo: Int? = null,
        sign: Int? = null,
    ): ProviderResult<DataResponse<Collection>>

    /**
     * String-id overload takes only paging values, with none of the filters of the numeric form.
     */
    suspend fun getCollection(
        id: String,
        offset: Int,
        limit: Int,
    ): ProviderResult<DataResponse<Collection>>

    suspend fun getMain(): ProviderResult<DataResponse<MainCollections>>
}
