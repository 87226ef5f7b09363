/*
 * Loads videos, people, trailers and streams from the remote VodProvider, unwrapping each
 * success's data into a new ProviderResult and passing errors through unchanged. getVideo(id,
 * type) also fetches every season concurrently, attaches them sorted by season id, and marks a
 * continue-watching episode. Its result is cached in a field that the no-arg getVideo returns and
 * setVideo overwrites, so that getter depends on the order of those calls. Watch history is
 * changed remotely: saveVideo adds the id and updateVideo removes it.
 */
package app.repo

import app.domain.repository.CollectionProvider
import app.remote.providers.VodProvider
import app.result.ProviderResult
import app.state.ensureProtocol
import logging.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.Video

class VideoRepoImpl(
    private val remoteVideoProvider: VodProvider,
    private val localVodProvider: CollectionProvider
) : VideoRepo {
    /**
     * Cache of the last video set or loaded, read back by getVideo.
     */
    private var video: Video? = null

    override suspend fun saveVideo(video: Video) {
        remoteVideoProvider.addToHistory(video.id)
    }

    override fun setVideo(video: Video) {
        this.video = video
    }

    /**
     * Only the exact type "vod" uses getVideo; any other value, such as "series", calls
     * getProgram.
     */
    override suspend fun getVideo(id: Long, type: String): ProviderResult<Video> {
        val result =
            if (type == "vod") {
                remoteVideoProvider.getVideo(id)
            } else {
                remoteVideoProvider.getProgram(id)
            }

        return when (result) {
            is ProviderResult.Success -> {
                val loaded = result.value.data
                // The cache is set before the null check, so a success with null data clears the
                // cache and returns emptyError.
                video = loaded
                if (loaded == null) return ProviderResult.emptyError()
                // A video without seasons passes an empty list, so no season requests run and
                // seasons ends up empty.
                val list = getSeasons(loaded.seasons ?: emptyList())
                loaded.apply {
                    // Every flagged episode overwrites the continue fields, so the last one in
                    // sorted season order wins. For example, flags at season 0 index 3 and season
                    // 1 index 1 leave continueSeasonIdx 1 and continueEpisodeIdx 1. The indices
                    // are positions in the sorted list, not season ids.
                    list.forEachIndexed { seasonIndex, season ->
                        season.videos?.list?.forEachIndexed { videoIndex, video ->
                            if (video.shouldContinue == true) {
                                continueEpisodeIdx = videoIndex
                                continueSeasonIdx = seasonIndex
                                continueEpisode = video
                            }
                        }
                    }
                    seasons = list
                    mType = type
                }
                ProviderResult.success(loaded)
            }
            is ProviderResult.Error -> {
                // Clearing on error stops the no-arg getVideo from returning a video loaded for an
                // earlier id.
                video = null
                result
            }
        }
    }

    override fun getVideo(): Video? = video

    override suspend fun updateVideo(video: Video) {
        remoteVideoProvider.removeFromHistory(video.id)
    }

    /**
     * Same unwrap pattern as getProgramTrailer: the error object is returned as is, and success
     * data is rewrapped.
     */
    override suspend fun getPerson(id: Long): ProviderResult<People> =
        when (val result = remoteVideoProvider.getPerson(id)) {
            is ProviderResult.Success -> ProviderResult.success(result.value.data)
            is ProviderResult.Error -> result
        }

    override suspend fun getProgramTrailer(id: Long): ProviderResult<Stream> =
        when (val result = remoteVideoProvider.getProgramTrailer(id)) {
            is ProviderResult.Success -> ProviderResult.success(result.value.data)
            is ProviderResult.Error -> result
        }

    override suspend fun getStream(
        id: Long,
        season: Boolean,
        type: String
    ): ProviderResult<Stream> =
        when (val result = remoteVideoProvider.getStream(id, season, type)) {
            is ProviderResult.Success -> {
                val stream = result.value.data
                // Both the main URL and every bitrate URL go through ensureProtocol before being
                // returned.
                stream.stream = stream.stream?.ensureProtocol()
                stream.bitrates?.forEach { it.stream = it.stream.ensureProtocol() }
                ProviderResult.success(stream)
            }
            is ProviderResult.Error -> result
        }

    // Loads all seasons in parallel and returns the loaded ones ordered by season id.
    private suspend fun getSeasons(list: List<SeriesSeason>): List<SeriesSeason> {
        Logger.log("getSeasons $list")
        val map = mutableMapOf<Long, SeriesSeason>()
        // coroutineScope returns only after all async children finish; an exception in one cancels
        // the others and propagates.
        coroutineScope {
            list.map { season ->
                async {
                    val result = remoteVideoProvider.getSeriesSeason(season.id)
                    // A failed season fetch is skipped silently, so the result can hold fewer
                    // seasons than were asked for.
                    if (result is ProviderResult.Success) {
                        val seasonData = result.value.data
                        // Episodes are tagged from the fetched season data, not from the input
                        // season.
                        seasonData.videos?.list?.forEach { episode ->
                            episode.seasonId = seasonData.id
                            episode.seasonTitle = seasonData.title
                        }
                        // Keys are the fetched season ids, so two results with the same id
                        // collapse into one entry.
                        map[seasonData.id] = seasonData
                    }
                }
            }.awaitAll()
        }
        // toSortedMap orders by ascending id, so ids fetched as 12, 5, 9 come back as 5, 9, 12,
        // whatever order the series listed them in.
        return map.toSortedMap().values.toList().filterNotNull()
    }
}
