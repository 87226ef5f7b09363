/*
 * Keeps favorites in a local cache and mirrors each change to the remote provider, while history
 * is only read or deleted remotely. Favorite edits load the whole cached list, change it, save it
 * back, and only then call the remote provider. Favorite and history lists fetched remotely are
 * unwrapped and tagged with the "vod" type.
 */
package app.repo

import app.domain.repository.CollectionProvider
import app.remote.providers.VideoCollectionProvider
import app.result.ProviderResult
import ua.lormelor.common.models.vod.Video

/**
 * Implementation of [HistoryRepo] managing user viewing history and favorites.
 *
 * @param remoteVodProvider remote provider for videos
 * @param localVodProvider local provider for the favorites cache
 */
class HistoryRepoImpl(
    private val remoteVodProvider: VideoCollectionProvider,
    private val localVodProvider: CollectionProvider,
) : HistoryRepo {

    override suspend fun deleteHistoryEntry(id: Long) {
        remoteVodProvider.removeWatched(id)
    }

    override suspend fun clearHistory() {
        remoteVodProvider.clearWatchedHistory()
    }

    override suspend fun delVideoFromFav(video: Video) {
        val all = localVodProvider.getAllVideos().toMutableList()
        // Removes only the first cached entry whose id matches, so a different instance of the
        // same video is still found.
        val existing = all.find { it.id == video.id }
        if (existing != null) all.remove(existing)
        localVodProvider.saveVideos(all)
        remoteVodProvider.removeFromFavorites(video)
    }

    override suspend fun addVideoToFav(video: Video) {
        val all = localVodProvider.getAllVideos().toMutableList()
        // New favorites go to the front of the cache; an entry with the same id already there
        // stays.
        all.add(0, video)
        localVodProvider.saveVideos(all)
        remoteVodProvider.addToFavorites(video)
    }

    override suspend fun getFavoriteVideos(useCache: Boolean): ProviderResult<List<Video>> {
        val cached = if (useCache) localVodProvider.getAllVideos() else null
        // An empty cache counts as a miss and falls through to the remote fetch.
        if (useCache && !cached.isNullOrEmpty()) {
            return ProviderResult.Success(cached)
        }
        val result = remoteVodProvider.getVideos()
        return when (result) {
            is ProviderResult.Success -> {
                result.value.data.list.forEach { it.mType = "vod" }
                // The remote list replaces the whole cache.
                localVodProvider.saveVideos(result.value.data.list)
                ProviderResult.Success(result.value.data.list)
            }
            is ProviderResult.Error -> result
        }
    }

    override suspend fun getHistory(page: Int): ProviderResult<List<Video>> {
        // Pages hold 20 items, so page 1 starts at offset 0 and page 3 at offset 40.
        val result = remoteVodProvider.getVideosByPage((page - 1) * 20, 20)
        return when (result) {
            is ProviderResult.Success -> {
                result.value.data.list.forEach { it.mType = "vod" }
                ProviderResult.Success(result.value.data.list)
            }
            is ProviderResult.Error -> result
        }
    }
}
