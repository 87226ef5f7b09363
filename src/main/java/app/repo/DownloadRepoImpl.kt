package app.repo

import android.content.Context
import android.os.StatFs
import app.domain.repository.DownloadProvider
import app.domain.repository.UserPrefs
import app.remote.providers.DownloadProvider as RemoteDownloadProvider
import app.result.OneShotEvent
import app.result.ProviderResult
import app.result.ViewState
import app.state.AppState
import com.google.android.exoplayer2.offline.Download
import downloads.DownloadUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
    internal val localProvider: DownloadProvider,
    internal val remoteProvider: RemoteDownloadProvider,
    private val prefsProvider: UserPrefs,
    private val userRepo: UserRepo,
) : DownloadRepo {

    private val bitratesState = MutableStateFlow<ViewState<Unit>>(ViewState.loading(false))
    private val items = MutableStateFlow<List<DownloadItem>>(emptyList())
    /**
     * Download progress, set back to 0 when an item finishes loading or is cancelled.
     */
    private val progress = MutableStateFlow(0f)
    /**
     * One buffer slot lets tryEmit hand an error to a busy collector; a second error before it is
     * taken is dropped, and with no collector nothing is kept.
     */
    private val errors = MutableSharedFlow<OneShotEvent<ApiError>>(extraBufferCapacity = 1)
    private val refreshState = MutableStateFlow<ViewState<Unit>>(ViewState.loading(false))
    /** Videos the user's download list on the server last said the user may not watch (their plan doesn't cover them). */
    @Volatile private var notPaid: Set<Long> = emptySet()
    /** Links of downloads deleted in the app whose files the download index may still hold. */
    private val removedLinks = LinkedHashSet<String>()

    /**
     * Read on each call; methods copy it first so their background work acts on the user of the
     * call.
     */
    internal val userId: Int get() = userRepo.userId

    init {
        // Runs once per instance, off the main thread; items queued before it ends are kept by the
        // merge in restoreItems.
        applicationScope.launch(Dispatchers.IO) { restoreItems() }
    }

    /**
     * Puts the downloads kept from earlier runs (stored links the download index still holds) back
     * into the list, with their state from the index; failed downloads and ones being removed are
     * left out.
     */
    private suspend fun restoreItems() {
        val user = userId
        // Only links the download index still holds come back; a link it lacks stays stored but is
        // not listed.
        val index = DownloadUtil.getDownloadIndex(context)
        val restored = localProvider.getAllLinks(user).mapNotNull { stored ->
            val download = index.getDownload(stored.link) ?: return@mapNotNull null
            val state = when (download.state) {
                Download.STATE_COMPLETED -> DownloadItemState.LOADED
                Download.STATE_DOWNLOADING -> DownloadItemState.LOADING
                Download.STATE_QUEUED, Download.STATE_STOPPED, Download.STATE_RESTARTING -> DownloadItemState.QUEUED
                else -> return@mapNotNull null
            }
            // contentLength / MB is whole MB, e.g. 157286400 bytes gives 150; an unknown length of
            // -1 gives 0.
            DownloadItem(
                user, stored.videoID, stored.episodeID, stored.link, state,
                localProvider.getDownload(stored.videoID, user), download.contentLength / MB
            )
        }
        // Items queued while this ran win over a restored copy of the same link.
        items.update { current -> current + restored.filterNot { item -> current.any { it.link == item.link } } }
    }

    override val downloadBitrates: Flow<ViewState<Unit>> = bitratesState
    override val downloadItems: Flow<List<DownloadItem>> = items
    override val observeError: Flow<OneShotEvent<ApiError>> = errors

    /** sizeMB is the download's content length in whole MB, as the download service reports it. */
    override fun setItemState(id: String, state: DownloadItemState, sizeMB: Long) {
        // A link not in the list changes nothing; LOADED clears progress for the next download.
        items.value = items.value.map { if (it.link == id) it.copyState(state).apply { this.sizeMB = sizeMB } else it }
        if (state == DownloadItemState.LOADED) progress.value = 0f
    }

    override suspend fun observeDownloadBitrates(long: Long): ProviderResult<DownloadBitrates> {
        bitratesState.value = ViewState.loading(true)
        val result = remoteProvider.getDownloadBitrates(long)
        val bitrates = result.value
        return if (bitrates != null) {
            bitratesState.value = ViewState.success(Unit)
            ProviderResult.success(bitrates)
        } else {
            // A result with neither value nor error reports ApiError(0, "").
            val error = result.error ?: ApiError(0, "")
            bitratesState.value = ViewState.errorWithApiError(error)
            // The error goes both to observeError and to the caller.
            errors.tryEmit(OneShotEvent(error))
            ProviderResult.error(error)
        }
    }

    override suspend fun getDownloadLink(id: Long, bitrateId: Int, link: String): ProviderResult<DownloadLink> {
        val result = remoteProvider.getDownloadLink(id, bitrateId, link)
        val downloadLink = result.value
        if (downloadLink != null) return ProviderResult.success(downloadLink)
        val error = result.error ?: ApiError(0, "")
        errors.tryEmit(OneShotEvent(error))
        return ProviderResult.error(error)
    }

    override fun getDownloads(): List<DownloadItem> = items.value

    override fun observeDownloads(): Flow<List<DownloadItem>> = items

    override fun observeProgress(): MutableStateFlow<Float> = progress

    /** State of the last re-check of the downloaded links (updateLinks). */
    override fun observeState(): Flow<ViewState<Unit>> = refreshState

    /**
     * Forgets the download of this link: its queue item and stored link; once none of the video's
     * downloads is left, the video leaves the user's download list on the backend too.
     */
    override fun removeDownload(id: String) {
        // The item leaves the list at once; the store is updated in the background.
        items.value = items.value.filterNot { it.link == id }
        // Kept so getDownloadedIds still reports the link, for its files to be removed from the
        // download index.
        synchronized(removedLinks) { removedLinks.add(id) }
        val user = userId
        applicationScope.launch {
            val stored = localProvider.getAllLinks(user).firstOrNull { it.link == id } ?: return@launch
            val others = localProvider.getLinks(stored.videoID, user).filter { it.link != id }
            // The store deletes by video, so the video's other links are deleted too and written
            // back.
            localProvider.deleteLinks(stored.videoID, user)
            others.forEach { localProvider.addLink(it.videoID, it.episodeID, user, it.link) }
            // The backend hears of the stop only when the video's last link is gone.
            if (others.isEmpty()) remoteProvider.putDownloadStop(stored.videoID)
        }
    }

    override fun isDownloading(): Boolean = items.value.any { it.state == DownloadItemState.LOADING }

    override fun hasActiveDownloads(): Boolean = getActiveDownloadIds().isNotEmpty()

    override fun getDownloadedIds(): List<String> = synchronized(removedLinks) { removedLinks.toList() }

    /**
     * Deletes the stored links and queue items of these episodes of the video; returns their links
     * (to be removed from the download index), null when none of them was downloaded.
     */
    override fun deleteEpisodes(videoId: Long, episodeIds: List<Long>): List<String>? {
        val user = userId
        val links = storedLinks(videoId)
            .filter { it.episodeID in episodeIds }
            .map { it.link }
        // Only stored links count: an episode that is only queued is not removed here.
        if (links.isEmpty()) return null
        items.value = items.value.filterNot { it.link in links }
        synchronized(removedLinks) { removedLinks.addAll(links) }
        applicationScope.launch {
            // Deleting works per video, so the remaining episodes' links are written back.
            val others = localProvider.getLinks(videoId, user).filter { it.episodeID !in episodeIds }
            localProvider.deleteLinks(videoId, user)
            others.forEach { localProvider.addLink(it.videoID, it.episodeID, user, it.link) }
        }
        return links
    }

    /**
     * Everything not LOADED counts as active, queued items as well as loading ones.
     */
    override fun getActiveDownloadIds(): List<String> =
        items.value.filter { it.state != DownloadItemState.LOADED }.map { it.link }

    /** Stops the download in progress (removeDownload forgets it); returns its link, "" when none runs. */
    override fun cancel(): String {
        // Only the first LOADING item is stopped; queued items stay.
        val current = items.value.firstOrNull { it.state == DownloadItemState.LOADING } ?: return ""
        removeDownload(current.link)
        progress.value = 0f
        return current.link
    }

    /** A playlist adds its episodes' links to the ones stored; a single video's links replace its old ones. */
    override fun storeDownloadedLinks(links: List<DownloadedLinks>, isPlaylist: Boolean) {
        val user = userId
        applicationScope.launch {
            // A single video's old links go first so the new ones replace them; a playlist keeps
            // its earlier episodes.
            if (!isPlaylist) links.map { it.videoID }.distinct().forEach { localProvider.deleteLinks(it, user) }
            links.forEach { localProvider.addLink(it.videoID, it.episodeID, user, it.link) }
        }
    }

    override suspend fun getStoredDownloadedLinks(): List<DownloadedLinks> = localProvider.getAllLinks(userId)

    override suspend fun getLinksForVideo(id: Long): List<DownloadedLinks> = localProvider.getLinks(id, userId)

    /**
     * Checks the videos of these links again against the user's download list on the server and
     * stores their availability. With unknownStatus, videos the server no longer lists keep no
     * status (they show as available until checked again).
     */
    override suspend fun updateLinks(links: List<DownloadedLinks>, unknownStatus: Boolean) {
        val user = userId
        refreshState.value = ViewState.loading(true)
        // Only the first page of up to 100 videos is read; videos beyond it count as not listed.
        val result = remoteProvider.getDownloadVideos(0, DOWNLOADS_PAGE)
        val videos = result.value
        if (videos == null) {
            val error = result.error ?: ApiError(0, "")
            refreshState.value = ViewState.errorWithApiError(error)
            errors.tryEmit(OneShotEvent(error))
            return
        }
        val ids = links.map { it.videoID }.toSet()
        val listed = videos.filter { it.id in ids }
        // Replaced, not merged: a video outside these links loses its flag, and a null available
        // counts as paid.
        notPaid = listed.filter { it.available == false }.map { it.id }.toSet()
        if (unknownStatus) {
            // replaceDownloadedAvailable drops the status of unlisted videos; the add path keeps
            // them.
            localProvider.replaceDownloadedAvailable(listed, user)
        } else {
            listed.forEach { localProvider.addDownloadedAvailable(it, user) }
        }
        refreshState.value = ViewState.success(Unit)
    }

    /** The link of the video's download (its first one for a serial): the queued item's, else the stored one. */
    override fun getDownloadLink(id: Long): String? =
        items.value.firstOrNull { it.videoId == id }?.link ?: storedLinks(id).firstOrNull()?.link

    /** The link of this episode's download (episode id 0 for a movie): the queued item's, else the stored one. */
    override fun getLink(videoId: Long, episodeId: Long): String? =
        items.value.firstOrNull { it.videoId == videoId && it.episodeId == episodeId }?.link
            ?: storedLinks(videoId).firstOrNull { it.episodeID == episodeId }?.link

    /** The links of these episodes' downloads; null when none of them is downloaded. */
    override fun getLinks(videoId: Long, episodeIds: List<Long>): List<String>? {
        val stored = storedLinks(videoId)
        return episodeIds.mapNotNull { episodeId ->
            items.value.firstOrNull { it.videoId == videoId && it.episodeId == episodeId }?.link
                ?: stored.firstOrNull { it.episodeID == episodeId }?.link
        }.takeIf { it.isNotEmpty() }
    }

    /** The video's links in the local store, read on the IO dispatcher for the callers on the main thread. */
    private fun storedLinks(videoId: Long): List<DownloadedLinks> {
        val user = userId
        // runBlocking blocks the calling thread until the read ends, the main thread included.
        return runBlocking(Dispatchers.IO) { localProvider.getLinks(videoId, user) }
    }

    override fun storeVideo(id: Long, playlistId: Long, playlistName: String, video: Video?) {
        // Without a video nothing is stored.
        video ?: return
        val user = userId
        applicationScope.launch {
            localProvider.addDownload(video, user)
            // Stores the availability the video carries now, until updateLinks checks it.
            localProvider.addDownloadedAvailable(video, user)
        }
    }

    /**
     * Downloaded videos with their availability, checked again against the user's download list on
     * the server while online; a video the backend marked unavailable stays listed as such, one the
     * user may no longer watch (not in their plan) is not paid.
     */
    override suspend fun getStoredVideos(): List<DownloadedVideo> {
        val user = userId
        val links = localProvider.getAllLinks(user)
        // Online, availability is refreshed before it is read; offline the last stored values are
        // used.
        if (AppState.getOnlineStatus() && links.isNotEmpty()) updateLinks(links, unknownStatus = true)
        val ids = links.map { it.videoID }.distinct()
        val available = localProvider.getDownloadedAvailable(user)
        // A stored unavailable wins over notPaid; a video with no stored status is available
        // unless it is in notPaid.
        return localProvider.getDownloads(ids, user).map { video ->
            DownloadedVideo(
                video,
                if (available[video.id] == false) DownloadedVideo.VideoState.UNAVAILABLE
                else if (video.id in notPaid) DownloadedVideo.VideoState.NOT_PAID
                else DownloadedVideo.VideoState.AVAILABLE
            )
        }
    }

    /**
     * Only the local store is asked; getVideo falls back to the server.
     */
    override suspend fun getVideoById(videoId: Long): Video =
        localProvider.getDownload(videoId, userId)
            ?: throw NoSuchElementException("Video $videoId is not downloaded")

    /** The stored video, else the one in the user's download list on the server. */
    override suspend fun getVideo(id: Long): Video =
        localProvider.getDownload(id, userId)
            ?: remoteProvider.getDownloadVideos(0, DOWNLOADS_PAGE).value?.firstOrNull { it.id == id }
            ?: throw NoSuchElementException("Video $id is not downloaded")

    /** The downloaded video, null when it is not stored for this user. */
    override suspend fun findVideo(id: Long): Video? = localProvider.getDownload(id, userId)

    /**
     * Queues one download item per (episode id, link), stores the links and the video, and
     * registers each download with the backend (AddDownloadContinuation).
     */
    override fun addVideoLinks(playlistId: Long, links: List<Pair<Long, String>>, video: Video) {
        val user = userId
        val queued = links.map { (episodeId, link) ->
            DownloadItem(user, video.id, episodeId, link, DownloadItemState.QUEUED, video)
        }
        // A link added again replaces its old item and moves to the end of the queue.
        items.value = items.value.filterNot { item -> queued.any { it.link == item.link } } + queued
        // Downloaded again, these links are no longer reported for removal from the index.
        synchronized(removedLinks) { removedLinks.removeAll(links.map { it.second }.toSet()) }
        applicationScope.launch {
            // Registrations run one after another in one coroutine, in the order of links.
            links.forEach { (episodeId, link) -> AddDownloadContinuation(video, this@DownloadRepoImpl, episodeId, video.id, link).run() }
        }
    }

    /**
     * The layout is downloads/<playlistId>/<videoId>.
     */
    override fun getFilePath(playlistId: Long, videoId: Long): String =
        File(File(downloadsDir(), playlistId.toString()), videoId.toString()).path

    /** Device storage in MB (used and total) and the MB this playlist's downloads take. */
    override fun getStorageStats(playlistId: Long): StorageInfo {
        val dir = downloadsDir()
        val stat = StatFs(dir.path)
        val total = stat.totalBytes
        // StatFs availableBytes counts only what apps may use, so used includes the blocks kept in
        // reserve.
        val used = total - stat.availableBytes
        val mine = File(dir, playlistId.toString()).walkTopDown().filter { it.isFile }.sumOf { it.length() }
        // Used and total are cut to whole MB; the playlist keeps a fraction, e.g. 1572864 bytes
        // gives 1.5.
        return StorageInfo((used / MB).toInt(), mine.toFloat() / MB, (total / MB).toInt())
    }

    /** Device storage in MB (used and total) and the MB the app's downloads (downloadsSize bytes) take. */
    override fun getStorageInfo(downloadsSize: Long): StorageInfo {
        val stat = StatFs(downloadsDir().path)
        val total = stat.totalBytes
        val used = total - stat.availableBytes
        return StorageInfo((used / MB).toInt(), downloadsSize.toFloat() / MB, (total / MB).toInt())
    }

    override fun getDownloadId(id: Long): String = id.toString()

    /**
     * E.g. playlist 7 with videos 3 and 9 gives "7:3,9".
     */
    override fun getPlaylistDownloadId(playlistId: Long, videoIds: List<Long>): String =
        "$playlistId:" + videoIds.joinToString(",")

    private fun downloadsDir(): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads").apply { mkdirs() }

    private companion object {
        const val MB = 1024L * 1024L
        /**
         * The page size of the server's download list; updateLinks and getVideo read only this
         * first page.
         */
        const val DOWNLOADS_PAGE = 100
    }
}
