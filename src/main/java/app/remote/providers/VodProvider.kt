/*
 * Declares suspending lookups for programs, videos, people, streams, trailers and series seasons.
 * Each lookup returns a DataResponse inside a ProviderResult.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.Video

interface VodProvider {
    suspend fun getProgram(slug: Long): ProviderResult<DataResponse<Video>>

    suspend fun getPerson(id: Long): ProviderResult<DataResponse<People>>

    suspend fun getVideo(slug: Long): ProviderResult<DataResponse<Video>>

    /**
     * itemId may be null. proxy and itemId are passed through to the implementation that fetches
     * the stream.
     */
    suspend fun getStream(slug: Long, proxy: Boolean, itemId: String?): ProviderResult<DataResponse<Stream>>

    suspend fun getProgramTrailer(slug: Long): ProviderResult<DataResponse<Stream>>

    suspend fun getSeriesSeason(episodeId: Long): ProviderResult<DataResponse<SeriesSeason>>

    /**
     * Unlike the lookups, the history calls return Unit, so callers get no ProviderResult to
     * check.
     */
    suspend fun addToHistory(id: Long)

    suspend fun removeFromHistory(id: Long)
}
