/*
 * Serves VOD category pages, collections and search results from VodSearchCache first and falls
 * back to VodProvider2 on a miss, saving successful responses back into the cache. Provider errors
 * are returned unchanged and nothing is cached for them. Filters are kept in memory in
 * cachedFilters instead, with UserPrefs deciding whether a refresh is due. clear only calls the
 * cache's clear and leaves cachedFilters untouched.
 */
package app.repo

import app.domain.repository.UserPrefs
import app.domain.repository.VodSearchCache
import logging.Logger
import app.remote.providers.VodProvider2
import app.result.ProviderResult
import app.util.isTv
import ua.lormelor.common.models.vod.FilterResponse
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.VodSearch

class VodSearchRepoImpl(
    private val remoteVodSearchProvider: VodProvider2,
    private val localVodSearchProvider: VodSearchCache,
    private val prefsProvider: UserPrefs
) : VodSearchRepo {
    /**
     * Lives only as long as this instance; getFilters returns it when no update is needed.
     */
    private var cachedFilters: FilterResponse? = null

    override suspend fun getVideosInCategory(
        id: Int, page: Int, sort: String?, genre: String?, country: String?,
        year: String?, audio: String?, subtitle: String?, typhlo: Int?, sign: Int?
    ): ProviderResult<List<Video>> {
        // cache key made of the category, the page and every filter value
        val key = "cat${id}page${page}ps20s" + sort + "g" + genre + "c" + country + "y" + year + "a" + audio + "sbt" + subtitle + "t" + typhlo + "si" + sign
        Logger.log("thread: " + Thread.currentThread().name)
        val cachedVideos = localVodSearchProvider.getSearchVideos(key)
        // An empty cached list counts as a miss, so a page that truly has no videos is fetched
        // again every time.
        if(cachedVideos.isNotEmpty()) return ProviderResult.success(cachedVideos)

        val providerResult =
            remoteVodSearchProvider.getCategory(id, (page - 1) * 20, 20, sort, genre, country, year, audio, subtitle, typhlo, sign)
        return when(providerResult) {
            is ProviderResult.Success -> {
                val videos = providerResult.value.data.videos.list
                localVodSearchProvider.saveSearchVideos(key, videos)
                ProviderResult.success(videos)
            }

            is ProviderResult.Error -> providerResult
        }
    }

    override suspend fun clear() {
        localVodSearchProvider.clear()
    }

    override suspend fun getSearchCollection(id: Int): ProviderResult<List<Video>> {
        val cachedVideos = localVodSearchProvider.getCollectionVideos(id)
        if(cachedVideos.isNotEmpty()) {
            return ProviderResult.success(cachedVideos)
        }

        // isTv picks which provider call is used; both results are handled the same way below.
        val providerResult = if(isTv) remoteVodSearchProvider.getCollectionById(id) else remoteVodSearchProvider.getCollection(id)
        return when(providerResult) {
            is ProviderResult.Success -> {
                val videos = providerResult.value.data.videos?.list ?: emptyList()
                for(video in videos) {
                    // Each video gets the collection's type before saving, so cache hits carry the
                    // type too.
                    video.mType = providerResult.value.data.type
                }
                // Empty results are not saved, which matches the empty-means-miss check above.
                if(videos.isNotEmpty()) localVodSearchProvider.saveCollectionVideos(id, videos)
                ProviderResult.success(videos)
            }

            is ProviderResult.Error -> providerResult
        }
    }

    override suspend fun search(query: String): ProviderResult<VodSearch> {
        // Here a miss is a null result rather than an empty list, so any cached VodSearch is
        // returned.
        localVodSearchProvider.getSearch(query)?.let {
            return ProviderResult.success(it)
        }
        val providerResult = remoteVodSearchProvider.searchVod(query)
        return when(providerResult) {
            is ProviderResult.Success -> {
                val search = providerResult.value.data
                // Videos and catchup items are tagged "vod" and "catchup" before saving, so the
                // cached copy holds the tags as well.
                search.videos.list.forEach {
                    it.mType = "vod"
                }
                search.catchup.list.forEach {
                    it.mType = "catchup"
                }
                localVodSearchProvider.saveSearch(query, search)
                ProviderResult.success(search)
            }

            is ProviderResult.Error -> providerResult
        }
    }

    override suspend fun getFilters(checkUpdate: Boolean): ProviderResult<FilterResponse> {
        // With checkUpdate false the remote call is always made; with true it is skipped only when
        // no update is due and cachedFilters is set.
        val mustUpdate = (if(checkUpdate) prefsProvider.isFilterUpdateDue() else true)
        Logger.log("getFilters: mustUpdate $mustUpdate")
        if(!mustUpdate) {
            cachedFilters?.let { return ProviderResult.success(it) }
        }

        return when(val result = remoteVodSearchProvider.getFilters()) {
            is ProviderResult.Success -> {
                Logger.log("filtersSuccess")
                val data = result.value.data
                // A failed request leaves the previous cachedFilters in place.
                cachedFilters = result.value.data
                ProviderResult.success(data)
            }
            is ProviderResult.Error -> {
                Logger.log("filtersError ${result.apiError.message}")
                result
            }
        }
    }
}
