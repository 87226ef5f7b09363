package downloads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import ua.lormelor.lormelor.download.MyDownloadService
import java.io.File
import java.util.concurrent.Executors

/**
 * The app's offline downloads: one ExoPlayer DownloadManager over a cache in the app's files, and
 * a tracker that looks up, starts and removes downloads (by their link) through MyDownloadService.
 */
object DownloadUtil {
    private var databaseProvider: ExoDatabaseProvider? = null
    private var downloadCache: Cache? = null
    private var downloadManager: DownloadManager? = null
    private var downloadTracker: DownloadTracker? = null

    @Synchronized
    private fun getDownloadCache(context: Context): Cache {
        // SimpleCache allows only one instance per folder, so this single instance must be the one
        // everything uses. NoOpCacheEvictor never deletes downloads to free space.
        return downloadCache ?: SimpleCache(
            File(context.applicationContext.filesDir, "downloads"), NoOpCacheEvictor(), getDatabaseProvider(context)
        ).also { downloadCache = it }
    }

    /**
     * The cache, the manager and the index share this provider, so they all read one database.
     */
    @Synchronized
    private fun getDatabaseProvider(context: Context): ExoDatabaseProvider =
        databaseProvider ?: ExoDatabaseProvider(context.applicationContext).also { databaseProvider = it }

    @JvmStatic
    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager {
        // At most two downloads run at once on this pool. The application context keeps no
        // activity alive.
        return downloadManager ?: DownloadManager(
            context.applicationContext, getDatabaseProvider(context), getDownloadCache(context),
            DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(2)
        ).also { downloadManager = it }
    }

    /** The index of the downloads (read-only use), without starting the download manager. */
    @JvmStatic
    fun getDownloadIndex(context: Context): DownloadIndex = DefaultDownloadIndex(getDatabaseProvider(context))

    @JvmStatic
    @Synchronized
    fun getDownloadTracker(context: Context): DownloadTracker =
        downloadTracker ?: DownloadTracker(getDownloadManager(context)).also { downloadTracker = it }

    /** Reads downloaded media from the download cache only, for offline playback. */
    @JvmStatic
    fun getCacheDataSourceFactory(context: Context): DataSource.Factory =
        CacheDataSource.Factory().setCache(getDownloadCache(context)).setUpstreamDataSourceFactory(null).setCacheWriteDataSinkFactory(null)

    /** Bytes the downloaded files take. */
    @JvmStatic
    fun getDownloadsSize(context: Context): Long = getDownloadCache(context).cacheSpace

    /**
     * Downloads are keyed by their link: the same string is the request id and the lookup key.
     */
    class DownloadTracker(private val downloadManager: DownloadManager) {

        /**
         * Finds a download only when uri.toString() equals the link it was started with.
         */
        fun getDownload(uri: Uri): Download? = downloadManager.downloadIndex.getDownload(uri.toString())

        fun startDownload(context: Context, link: String, title: String) {
            // The link serves as both id and URI, so isMatching and removeDownload find it by the
            // same string. The title is stored as UTF-8 bytes in the request data.
            val request = DownloadRequest.Builder(link, Uri.parse(link)).setData(Util.getUtf8Bytes(title)).build()
            // false starts the service without foreground mode.
            DownloadService.sendAddDownload(context, MyDownloadService::class.java, request, false)
        }

        fun removeDownload(context: Context, link: String) {
            DownloadService.sendRemoveDownload(context, MyDownloadService::class.java, link, false)
        }

        fun removeDownload(context: Context, links: List<String>) {
            links.forEach { removeDownload(context, it) }
        }

        /** Removes every download and its files. */
        fun clearAll(context: Context) {
            DownloadService.sendRemoveAllDownloads(context, MyDownloadService::class.java, false)
        }

        /** Whether the download index holds a download for this link. */
        fun isMatching(link: String): Boolean = downloadManager.downloadIndex.getDownload(link) != null

        /** Opens the file (or link) in an app that plays videos; nothing happens when there is none. */
        fun openFile(context: Context, path: String) {
            // NEW_TASK is needed when context is not an activity. The read grant lets the player
            // open a content URI.
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(path), "video/*")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Without this catch, a device with no video player would crash here.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no app can open it
            }
        }
    }
}
