/*
 * Declares video data access: getting and setting a current video, saving and updating videos, and
 * suspend lookups by id that return ProviderResult-wrapped videos, people, trailers and streams.
 */
package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.Video

interface VideoRepo {
    suspend fun saveVideo(video: Video)
    fun getVideo(): Video?
    fun setVideo(video: Video)
    suspend fun getVideo(id: Long, updateProgress: String): ProviderResult<Video?>
    suspend fun updateVideo(video: Video)
    suspend fun getPerson(id: Long): ProviderResult<People?>

    suspend fun getProgramTrailer(id: Long): ProviderResult<Stream?>
    suspend fun getStream(streamId: Long, omitProtocol: Boolean, apientr: String): ProviderResult<Stream?>
}
