/*
 * Routes watched-history, favorites, main-page and collection requests from the provider interface
 * to VodApi, filling in the fixed string arguments ("all", "catalog", "watched") that the callers
 * never supply. Both getCollection overloads end in getCollection2 and differ only in whether a
 * numeric id or a slug names the collection.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.MainCollections
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos
import ua.lormelor.common.network.VodApi

/**
 * Thin adapter from VideoCollectionProvider onto VodApi. Read methods wrap the call in
 * ProviderResult.make, while the remove, clear and add methods call the api directly, so their
 * failures reach the caller unwrapped.
 */
class RemoteVodProviderImpl(
    private val api: VodApi,
) : VideoCollectionProvider {

    override suspend fun removeWatched(id: Long) {
        // Null goes in the first argument, so only the id picks the entry; clearWatchedHistory
        // uses the same call with "all" and no id.
        api.delHistory(null, id)
    }

    override suspend fun clearWatchedHistory() {
        api.delHistory("all")
    }

    override suspend fun removeFromFavorites(video: Video) {
        // Uses the same video.id and "catalog" pair as addToFavorites, so adding and removing
        // address the same list.
        api.delFromFavorites(video.id, "catalog")
    }

    override suspend fun addToFavorites(video: Video) {
        api.putToFavorites(video.id, "catalog")
    }

    override suspend fun getVideos(): ProviderResult<DataResponse<Videos>> {
        return ProviderResult.make {
            // Despite the generic name, this returns the favorites list from getFavorite, not
            // history.
            api.getFavorite()
        }
    }

    override suspend fun getWatched(page: Int?): ProviderResult<DataResponse<Videos>> {
        return ProviderResult.make {
            // A null page is forwarded unchanged to getHistory.
            api.getHistory("watched", page)
        }
    }

    override suspend fun getVideosByPage(page: Int, pageSize: Int): ProviderResult<DataResponse<Videos>> {
        return ProviderResult.make {
            // The page number is passed straight through as offset, not multiplied by pageSize;
            // page 2 with pageSize 20 sends offset 2 and limit 20.
            api.getHistory(
                offset = page,
                limit = pageSize
            )
        }
    }

    override suspend fun getCollection(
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
    ): ProviderResult<DataResponse<Collection>> {
        return ProviderResult.make {
            // Every filter, including nulls, is forwarded unchanged by name.
            api.getCollection2(
                id = id,
                offset = offset,
                limit = limit,
                sort = sort,
                genre = genre,
                country = country,
                year = year,
                audio = audio,
                subtitle = subtitle,
                typhlo = typhlo,
                sign = sign
            )
        }
    }

    override suspend fun getMain(): ProviderResult<DataResponse<MainCollections>> {
        return ProviderResult.make {
            api.getMain()
        }
    }

    override suspend fun getCollection(id: String, offset: Int, limit: Int): ProviderResult<DataResponse<Collection>> {
        return ProviderResult.make {
            // The string id is sent as slug rather than id.
            api.getCollection2(slug = id, offset = offset, limit = limit)
        }
    }
}
