package app.repo

import android.content.Context
import android.os.StatFs
import app.domain.repository.DownloadProvider
import app.domain.repository.UserPrefs
import app.remote.providers.DownloadProvider as RemoteDownloadProvider
import app.result.OneShotEvent
import app.result.ProviderResult
import app.result.ViewState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.StorageInfo
import ua.lormelor.common.models.download.DownloadBitrates
import ua.lormelor.common.models.download.DownloadItem
import ua.lormelor.common.models.download.DownloadItemState
import ua.lormelor.common.models.download.DownloadLink
import ua.lormelor.common.models.download.DownloadedLinks
import ua.lormelor.common.models.download.DownloadedVideo
import ua.lormelor.common.models.vod.Video

/**
 * Downloads of the signed-in user: the queue of download items (keyed by their link), the
 * bitrates and links from the download API, and the videos and links kept in the local store.
 */
class DownloadRepoImpl(
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val localDownloadProvider: DownloadProvider,
    private val remoteDownloadProvider: RemoteDownloadProvider,
    private val prefsProvider: UserPrefs,
    private val userRepo: UserRepo,
) : DownloadRepo {

    private val bitratesState = MutableStateFlow<ViewState<Unit>>(ViewState.loading(false))
    private val items = MutableStateFlow<List<DownloadItem>>(emptyList())
    private val progress = MutableStateFlow(0f)
    private val errors = MutableSharedFlow<OneShotEvent<ApiError>>(extraBufferCapacity = 1)

    private val userId: Int get() = userRepo.userId

    override val downloadBitrates: Flow<ViewState<Unit>> = bitratesState
    override val downloadItems: Flow<List<DownloadItem>> = items
    override val observeProgress: Flow<Float> = progress
    override val observeError: Flow<OneShotEvent<ApiError>> = errors

    override fun setItemState(id: String, state: DownloadItemState, videoId: Long) {
        items.value = items.value.map { if (it.link == id && it.videoId == videoId) it.copyState(state) else it }
        if (state == DownloadItemState.LOADED) progress.value = 0f
    }

    override suspend fun observeDownloadBitrates(long: Long): ProviderResult<DownloadBitrates> {
        bitratesState.value = ViewState.loading(true)
        val result = remoteDownloadProvider.getDownloadBitrates(long)
        val bitrates = result.value
        return if (bitrates != null) {
            bitratesState.value = ViewState.success(Unit)
            ProviderResult.success(bitrates)
        } else {
            val error = result.error ?: ApiError(0, "")
            bitratesState.value = ViewState.errorWithApiError(error)
            errors.tryEmit(OneShotEvent(error))
            ProviderResult.error(error)
        }
    }

    override suspend fun getDownloadLink(id: Long, bitrateId: Int, link: String): ProviderResult<DownloadLink> {
        val result = remoteDownloadProvider.getDownloadLink(id, bitrateId, link)
        val downloadLink = result.value
        if (downloadLink != null) return ProviderResult.success(downloadLink)
        val error = result.error ?: ApiError(0, "")
        errors.tryEmit(OneShotEvent(error))
        return ProviderResult.error(error)
    }

    override fun getDownloads(): List<DownloadItem?>? = items.value

    override fun removeDownload(id: String) {
        items.value = items.value.filterNot { it.link == id }
    }

    override fun isDownloading(): Boolean = items.value.any { it.state == DownloadItemState.LOADING }

    override fun getActiveDownloadIds(): List<String> =
        items.value.filter { it.state != DownloadItemState.LOADED }.map { it.link }

    /** Stops the download in progress (remote stop included); returns its link, "" when none runs. */
    override fun cancel(): String {
        val current = items.value.firstOrNull { it.state == DownloadItemState.LOADING } ?: return ""
        removeDownload(current.link)
        progress.value = 0f
        applicationScope.launch { remoteDownloadProvider.putDownloadStop(current.videoId) }
        return current.link
    }

    /** A playlist adds its episodes' links to the ones stored; a single video's links replace its old ones. */
    override fun storeDownloadedLinks(links: List<DownloadedLinks>, isPlaylist: Boolean) {
        val user = userId
        applicationScope.launch {
            if (!isPlaylist) links.map { it.videoID }.distinct().forEach { localDownloadProvider.deleteLinks(it, user) }
            links.forEach { localDownloadProvider.addLink(it.videoID, it.episodeID, user, it.link) }
        }
    }

    override suspend fun getStoredDownloadedLinks(): List<DownloadedLinks> = localDownloadProvider.getAllLinks(userId)

    override suspend fun getLinksForVideo(id: Long): List<DownloadedLinks> = localDownloadProvider.getLinks(id, userId)

    override fun storeVideo(id: Long, playlistId: Long, playlistName: String, video: Video?) {
        video ?: return
        val user = userId
        applicationScope.launch {
            localDownloadProvider.addDownload(video, user)
            localDownloadProvider.addDownloadedAvailable(video, user)
        }
    }

    /** Downloaded videos with their availability; a video the backend marked unavailable stays listed as such. */
    override suspend fun getStoredVideos(): List<DownloadedVideo> {
        val user = userId
        val ids = localDownloadProvider.getAllLinks(user).map { it.videoID }.distinct()
        val available = localDownloadProvider.getDownloadedAvailable(user)
        return localDownloadProvider.getDownloads(ids, user).map { video ->
            DownloadedVideo(
                video,
                if (available[video.id] == false) DownloadedVideo.VideoState.UNAVAILABLE
                else DownloadedVideo.VideoState.AVAILABLE
            )
        }
    }

    override suspend fun getVideoById(videoId: Long): Video =
        localDownloadProvider.getDownload(videoId, userId)
            ?: throw NoSuchElementException("Video $videoId is not downloaded")

    /** The stored video, else the one in the user's download list on the server. */
    override suspend fun getVideo(id: Long): Video =
        localDownloadProvider.getDownload(id, userId)
            ?: remoteDownloadProvider.getDownloadVideos(0, DOWNLOADS_PAGE).value?.firstOrNull { it.id == id }
            ?: throw NoSuchElementException("Video $id is not downloaded")

    /** Queues one download item per (episode id, link) and stores the links and the video. */
    override fun addVideoLinks(playlistId: Long, links: List<Pair<Long, String>>, video: Video) {
        val user = userId
        val queued = links.map { (episodeId, link) ->
            DownloadItem(user, video.id, episodeId, link, DownloadItemState.QUEUED, video)
        }
        items.value = items.value.filterNot { item -> queued.any { it.link == item.link } } + queued
        applicationScope.launch {
            links.forEach { (episodeId, link) -> localDownloadProvider.addLink(video.id, episodeId, user, link) }
            localDownloadProvider.addDownload(video, user)
            localDownloadProvider.addDownloadedAvailable(video, user)
        }
    }

    override fun getFilePath(playlistId: Long, videoId: Long): String =
        File(File(downloadsDir(), playlistId.toString()), videoId.toString()).path

    /** Device storage in MB (used and total) and the MB this playlist's downloads take. */
    override fun getStorageStats(playlistId: Long): StorageInfo {
        val dir = downloadsDir()
        val stat = StatFs(dir.path)
        val total = stat.totalBytes
        val used = total - stat.availableBytes
        val mine = File(dir, playlistId.toString()).walkTopDown().filter { it.isFile }.sumOf { it.length() }
        return StorageInfo((used / MB).toInt(), mine.toFloat() / MB, (total / MB).toInt())
    }

    /** Device storage in MB (used and total), with downloadsSize bytes counted as the app's downloads. */
    override fun getStorageInfo(downloadsSize: Long): StorageInfo {
        val stat = StatFs(downloadsDir().path)
        val total = stat.totalBytes
        val used = total - stat.availableBytes
        return StorageInfo((used / MB).toInt(), downloadsSize.toFloat() / MB, (total / MB).toInt())
    }

    override fun getDownloadId(id: Long): String = id.toString()

    override fun getPlaylistDownloadId(playlistId: Long, videoIds: List<Long>): String =
        "$playlistId:" + videoIds.joinToString(",")

    private fun downloadsDir(): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads").apply { mkdirs() }

    private companion object {
        const val MB = 1024L * 1024L
        const val DOWNLOADS_PAGE = 100
    }
}
