/*
 * Declares the download layer: bitrate and link lookup, download items with per-item state and
 * size, progress, state and error streams, stored downloaded links and videos, file paths, storage
 * figures and download id building. Only some of the calls are suspend functions and must run in a
 * coroutine; the rest return plain values or flows at once.
 */
package app.repo

import app.result.OneShotEvent
import app.result.ProviderResult
import app.result.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.StorageInfo
import ua.lormelor.common.models.download.DownloadBitrates
import ua.lormelor.common.models.download.DownloadItem
import ua.lormelor.common.models.download.DownloadItemState
import ua.lormelor.common.models.download.DownloadLink
import ua.lormelor.common.models.download.DownloadedLinks
import ua.lormelor.common.models.download.DownloadedVideo
import ua.lormelor.common.models.vod.Video

interface DownloadRepo {
    val downloadBitrates: Flow<ViewState<Unit>>
    fun setItemState(id: String, state: DownloadItemState, sizeMB: Long)
    suspend fun observeDownloadBitrates(long: Long): ProviderResult<DownloadBitrates>
    suspend fun getDownloadLink(id: Long, bitrateId: Int, link: String): ProviderResult<DownloadLink>

    val downloadItems: Flow<List<DownloadItem>>
    fun getDownloads(): List<DownloadItem>
    fun observeDownloads(): Flow<List<DownloadItem>>
    fun removeDownload(id: String)
    fun isDownloading(): Boolean
    fun hasActiveDownloads(): Boolean
    fun getDownloadedIds(): List<String>
    /**
     * The return is nullable, so callers must treat null apart from an empty list.
     */
    fun deleteEpisodes(videoId: Long, episodeIds: List<Long>): List<String>?

    fun getActiveDownloadIds(): List<String>
    fun cancel(): String

    /**
     * Exposed as MutableStateFlow, so any caller can set the progress value, not only read it.
     */
    fun observeProgress(): MutableStateFlow<Float>
    fun observeState(): Flow<ViewState<Unit>>
    val observeError: Flow<OneShotEvent<ApiError>>

    fun storeDownloadedLinks(links: List<DownloadedLinks>, isPlaylist: Boolean)
    suspend fun getStoredDownloadedLinks(): List<DownloadedLinks>
    suspend fun getLinksForVideo(id: Long): List<DownloadedLinks>
    suspend fun updateLinks(links: List<DownloadedLinks>, unknownStatus: Boolean)
    /**
     * Overload of the suspend getDownloadLink above: this one is not suspend, takes only an id and
     * returns a nullable String instead of a ProviderResult.
     */
    fun getDownloadLink(id: Long): String?
    fun getLink(videoId: Long, episodeId: Long): String?
    fun getLinks(videoId: Long, episodeIds: List<Long>): List<String>?

    fun storeVideo(id: Long, playlistId: Long, playlistName: String, video: Video?)
    suspend fun getStoredVideos(): List<DownloadedVideo>
    suspend fun getVideoById(videoId: Long): Video
    suspend fun getVideo(id: Long): Video
    /**
     * Unlike getVideo and getVideoById, which declare a non-null Video, this returns null when it
     * has no video to give.
     */
    suspend fun findVideo(id: Long): Video?
    fun addVideoLinks(playlistId: Long, links: List<Pair<Long, String>>, video: Video)
    fun getFilePath(playlistId: Long, videoId: Long): String
    fun getStorageStats(playlistId: Long): StorageInfo
    fun getStorageInfo(downloadsSize: Long): StorageInfo

    fun getDownloadId(id: Long): String
    fun getPlaylistDownloadId(playlistId: Long, videoIds: List<Long>): String
}
