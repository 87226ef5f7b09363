/*
 * Runs the app's media download service on top of the ExoPlayer download framework and keeps the
 * app's DownloadRepo and notifications in step with it. The listener added in getDownloadManager
 * copies each download's state into the repo and checks connectivity. It also hands the next
 * unknown queued item to the download tracker and drops one already-downloaded link from the
 * tracker. getForegroundNotification builds the progress notification, using updateCurrentDownload
 * to resolve the video and episode for the active link. Completed items collect in the companion
 * list and are summarised by showCompletedNotification. The shared hasInternet flag is written
 * only by checkConnection and is read when each progress notification is built.
 */
package ua.lormelor.lormelor.download

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.util.Util
import downloads.DownloadUtil
import javax.inject.Inject
import kotlin.random.Random
import logging.Logger
import app.repo.DownloadRepo
import ua.lormelor.common.models.download.DownloadCompleat
import ua.lormelor.common.models.download.DownloadItem
import ua.lormelor.common.models.download.DownloadItemState
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.DetailActivity
import ua.lormelor.lormelor.activities.DownloadsActivity
import ua.lormelor.lormelor.activities.VideoPlayerActivity
import ua.lormelor.lormelor.fragments.profile.ProfileSettignsFragment
import app.state.AppUtils
import utils.ConnectionState

/**
 * The 10001 passed to the base constructor is separate from notificationId below, which only
 * serves as the PlatformScheduler job id.
 */
class MyDownloadService: HiltDownloadService(10001) {

    /**
     * lateinit, so the listener callbacks and getForegroundNotification throw if they run before
     * injection has filled this.
     */
    @Inject
    lateinit var downloadRepo: DownloadRepo

    /**
     * Set only by getForegroundNotification; checkConnection reads its request id, so it is null
     * until a progress notification has been built for an active download.
     */
    private var currentDownload: Download? = null
    private var currentVideo: Video? = null
    /**
     * Set by updateCurrentDownload; a non-null episode adds the season/episode prefix to the
     * progress text.
     */
    private var currentEpisode: Episode? = null
    /**
     * One-based positions in list order, not ids: the third episode of the second season gives 2
     * and 3.
     */
    private var currentSeasonNum = 0
    private var currentEpisodeNum = 0
    /**
     * Reset to 0 when the link changes, so the first progress update of a new download passes the
     * five-second gate at once.
     */
    private var lastProgressTime = 0L
    /**
     * Extrapolated total size in MB; it stays 0 until progress exceeds 1 percent.
     */
    private var estimatedTotalMb = 0

    private val notificationId = 1
    private val downloadChannelId = "download_channel"
    private val completedChannelId = "compleate_channel_id"
    private val completedNotificationId = 12

    /**
     * Used in integer division, so sizes truncate: 1.5 MiB shows as 1 MB.
     */
    private val bytesPerMb = 1024 * 1024

    /**
     * Together with a non-null currentVideo, this lets updateCurrentDownload skip the repo lookup
     * while the same link keeps reporting progress.
     */
    private var currentLink = ""
    /**
     * The last progress-notification body, which checkConnection forwards to
     * DownloadActionService.
     */
    private var notificationText = ""

    /**
     * Grows by one entry each time updateCurrentDownload resolves a video; addCompletedDownload
     * searches it when a repo item carries no video.
     */
    private val videosInProgress = ArrayList<Video>()

    /**
     * Refreshes ConnectionState on each connectivity broadcast; it never writes hasInternet.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: android.content.Context?, intent: Intent?) {

            val wifiOnly: Boolean = ProfileSettignsFragment.isWifiOnly(this@MyDownloadService)
            ConnectionState.refresh(this@MyDownloadService)

            val isConnected = ConnectionState.isConnected(this@MyDownloadService)
        }
    }

    /**
     * Called on the QUEUED and DOWNLOADING states; it sets hasInternet, which the next foreground
     * notification uses to pick its text and icon.
     */
    private fun checkConnection() {
        val network = AppUtils.isNetworkAvailable(this)
        Logger.log("checkConnection: network $network, isConnected ${ConnectionState.isConnected(this)}")

        // With no network at all, only the flag is cleared; DownloadActionService is not started
        // in this case.
        if (!network) {
            hasInternet = false
            return
        }

        val wifi = AppUtils.isWifiConnected(this)
        val wifiOnly: Boolean = ProfileSettignsFragment.isWifiOnly(this)
        Logger.log("wifi $wifi, wifiOnly $wifiOnly")
        // False only when Wi-Fi is off and the Wi-Fi-only setting is on, for example on mobile
        // data with Wi-Fi-only enabled.
        hasInternet = !(!wifi && wifiOnly)

        // Passes the request id (empty before any notification), the title (or "vodapp") and the
        // last notification text, so the action service can show the same content.
        if (!hasInternet) {
            Logger.log("start action service")
            val intent = Intent(this, DownloadActionService::class.java)
            intent.putExtra("lormelor_acton_extra", "lormelor_extra_no_inet")
            val requestId = currentDownload?.request?.id ?: ""
            intent.putExtra("lormelor_extra_request_id", requestId)
            val contentTitle = currentVideo?.title ?: "vodapp"
            intent.putExtra("lormelor_extra_content_title", contentTitle)
            intent.putExtra("lormelor_extra_big_text", notificationText)
            startService(intent)
        }
    }

    /**
     * Companion state is shared by every instance of the service; completedDownloads is cleared in
     * both onCreate and onDestroy, so it covers one service lifetime.
     */
    companion object {
        private val completedDownloads = ArrayList<DownloadCompleat>()

        private var hasInternet = true
        /**
         * Null until a Glide load finishes; each notification built after that uses it, while
         * notifications already shown keep the icon they had.
         */
        private var largeIcon: Bitmap? = null

        fun updateLargeIcon(bitmap: Bitmap?) {
            largeIcon = bitmap
        }
    }

    /**
     * Glide target that stores the loaded bitmap; onLoadCleared resets the icon to null.
     */
    private class LargeIconTarget : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            updateLargeIcon(null)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The bitmap is stored from the main looper, not from the thread of the callback.
            Handler(Looper.getMainLooper()).post {
                applyLargeIcon(resource)
            }
        }

        private fun applyLargeIcon(bitmap: Bitmap) {
            updateLargeIcon(bitmap)
        }
    }

    /**
     * Needed only on API 26 and above; the channel uses default importance so completion notices
     * are visible, unlike the minimal-importance progress channel.
     */
    private fun createCompletedChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.download_compleated_channel_name)
            val descriptionText = getString(R.string.download_compleated_channel_desc)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(completedChannelId, name, importance).apply {
                description = descriptionText
            }
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Called on every foreground notification build; creating a channel with an id that already
     * exists does not create a second channel.
     */
    private fun createDownloadChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.download_channel_name)
            val descriptionText = getString(R.string.download_channel_description)
            val importance = NotificationManager.IMPORTANCE_MIN
            val channel = NotificationChannel(downloadChannelId, name, importance).apply {
                description = descriptionText
            }
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Starts each service lifetime with an empty completion summary and listens for connectivity
     * broadcasts.
     */
    override fun onCreate() {
        super.onCreate()

        completedDownloads.clear()

        registerConnectivityReceiver()
        Logger.log("onCreate")
        Logger.log("compleated $completedDownloads")
    }

    /**
     * The receiver is unregistered before super.onDestroy.
     */
    override fun onDestroy() {
        Logger.log("onDestroy")
        completedDownloads.clear()
        Logger.log("compleated $completedDownloads")
        AppUtils.unregisterReceiverSafely(this, connectivityReceiver)

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("onStartCommand: ${intent?.action}")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Each call adds a new listener to the manager that DownloadUtil returns.
     */
    override fun getDownloadManager(): DownloadManager {
        val downloadManager: DownloadManager = DownloadUtil.getDownloadManager(this)

        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                val newDownloadLink = download.request.id
                Logger.log(
                    "onDownloadChanged: State ${download.state}, link $newDownloadLink"
                )

                // An unknown length in ExoPlayer is -1, which truncates to 0 MB here.
                val newDownloadMb = download.contentLength / bytesPerMb

                // COMPLETED maps to LOADED and records a completion; DOWNLOADING and QUEUED update
                // the state and check connectivity; FAILED and REMOVING delete the repo entry;
                // STOPPED and other states change nothing.
                when (download.state) {
                    Download.STATE_COMPLETED -> {
                        downloadRepo.setItemState(newDownloadLink, DownloadItemState.LOADED, newDownloadMb)
                        addCompletedDownload(newDownloadLink)
                        Logger.log("STATE_COMPLETED")
                    }

                    Download.STATE_DOWNLOADING -> {
                        downloadRepo.setItemState(newDownloadLink, DownloadItemState.LOADING, newDownloadMb)
                        checkConnection()
                        Logger.log("STATE_DOWNLOADING")
                    }

                    Download.STATE_FAILED -> {
                        downloadRepo.removeDownload(newDownloadLink)
                        Logger.log("STATE_FAILED")
                    }

                    Download.STATE_QUEUED -> {
                        Logger.log("STATE_QUEUED")
                        downloadRepo.setItemState(newDownloadLink, DownloadItemState.QUEUED, newDownloadMb)
                        checkConnection()
                    }

                    Download.STATE_REMOVING -> {
                        downloadRepo.removeDownload(newDownloadLink)
                        Logger.log("STATE_REMOVING")
                    }

                    Download.STATE_STOPPED -> {
                        Logger.log("STATE_STOPPED")
                    }
                }

                super.onDownloadChanged(downloadManager, download, finalException)

                val downloadDirectory = DownloadUtil.getDownloadTracker(this@MyDownloadService)

                // Read after the update above, so an item that has just left QUEUED is no longer
                // included.
                val waitsForDownloads: List<DownloadItem> = downloadRepo.getDownloads().filter { it.state == DownloadItemState.QUEUED  }

                Logger.log("waits ${waitsForDownloads.map { "${it.videoId} ${it.episodeId}" }}")

                // Start only the first queued item that is not known to the tracker yet
                run waits@{
                    // The title comes from currentVideo, which belongs to the download most
                    // recently shown in the notification, not necessarily to this item. With
                    // queued A (tracked), B and C (untracked), B is started and C waits for a
                    // later callback.
                    waitsForDownloads.forEach { waitDownload ->
                        val file = downloadDirectory.getDownload(Uri.parse(waitDownload.link))
                        if (file != null) {
                            Logger.log("waitDownload != null ${waitDownload.videoId} ${waitDownload.episodeId}")
                            return@forEach
                        } else {
                            Logger.log("waitDownload == null ${waitDownload.videoId} ${waitDownload.episodeId}")

                            downloadDirectory.startDownload(this@MyDownloadService, waitDownload.link,  currentVideo?.title ?: "")
                            return@waits
                        }
                    }
                }

                // At most one link is removed per callback: the first id from getDownloadedIds
                // that the tracker still holds.
                val allDoewnloadsLinks = downloadRepo.getDownloadedIds()
                run links@{
                    allDoewnloadsLinks.forEach {
                        val file = downloadDirectory.getDownload(Uri.parse(it))
                        if (file != null) {
                            Logger.log("delete $it")
                            downloadDirectory.removeDownload(this@MyDownloadService, it)
                            return@links
                        }
                    }
                }
            }
        })
        return downloadManager
    }

    /**
     * From API 21 on, requirement-based rescheduling uses PlatformScheduler with job id 1; on
     * older versions no scheduler is returned.
     */
    override fun getScheduler(): Scheduler? {
        if (Util.SDK_INT >= 21) {
            return PlatformScheduler(this, notificationId)
        }
        return null
    }

    /**
     * Called by the base service with the current download list; it reads hasInternet as
     * checkConnection last left it.
     */
    override fun getForegroundNotification(
        downloads: List<Download>,
        notMetRequirements: Int
    ): Notification {

        Logger.log("getForegroundNotification: network $hasInternet")

        createDownloadChannel()

        // Only the first downloading item counts. With none, progress and bytes stay 0 and the
        // fields still describe the previous download.
        val currentDownload = downloads.find { it.state == Download.STATE_DOWNLOADING }
        var progress = 0
        var bytes = 0L

        if (currentDownload != null) {
            this.currentDownload = currentDownload
            val link = currentDownload.request.id

            updateCurrentDownload(link)

            progress = currentDownload.percentDownloaded.toInt()
            // ExoPlayer reports -1 when the percentage is unknown, so the bar value is clamped to
            // 0.
            if (progress < 0) progress = 0

            // Published as a fraction of one from the unclamped percentage: 42.5 gives 0.425.
            downloadRepo.observeProgress().value = currentDownload.percentDownloaded / 100f
            bytes = currentDownload.bytesDownloaded / bytesPerMb


            if (progress > 1 && (System.currentTimeMillis() - lastProgressTime >= 5000 || estimatedTotalMb == 0)) {
                lastProgressTime = System.currentTimeMillis()
                // Example: 30 MB after 12 percent gives 30 / 12 × 100 = 250 MB. Progress is always
                // above 1 here, so the inner guard never uses 1.
                estimatedTotalMb = ((bytes.toFloat() / ( if(progress > 1) progress else 1)) * 100).toInt()
            }
        }

        // Episode titles longer than 15 characters keep 12 characters plus "...", so 20 characters
        // become 15.
        var shortEpisodeTitle = (currentEpisode?.title ?: "").let {
            if (currentEpisode != null && it.length > 15) {
                "${it.substring(0, 12)}..."
            } else {
                it
            }
        }

        // For example, "S2,E5•Pilot" followed by a newline; this is empty for non-serial content.
        val textPrefix = if (currentEpisode != null) {
            String.format("S%s,E%s•%s\n", currentSeasonNum, currentEpisodeNum, shortEpisodeTitle)
        } else { "" }

        // For example, "S2,E5•Pilot\n42%(105MB/250MB)"; without internet, the whole body is
        // replaced by the no-internet string.
        var text = if (hasInternet)
            textPrefix + String.format("%s%%(%sMB/%sMB)", progress, bytes, estimatedTotalMb) else getString(R.string.download_no_internet)

        notificationText = text
        // Episode id, else video id, else a random value below 10000. Values above Int.MAX_VALUE
        // are reduced once, so 2147483657 becomes 10.
        var uid = (currentEpisode?.id ?: currentVideo?.id ?: Random.nextLong(10000L))
        if (uid > Int.MAX_VALUE) {
            uid -= Integer.MAX_VALUE
        }
        val uidInt = uid.toInt()

        val contentIntent = Intent(this, DetailActivity::class.java)
        currentVideo?.let {
            contentIntent.putExtra("video_id", it.id)
        }

        // Request codes derived from the content id (+100, +101, +102) keep pending intents for
        // different content from matching one another.
        val contentPendingIntent = PendingIntent.getActivity(
            this,
            uidInt + 100,
            contentIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val requestId = currentDownload?.request?.id ?: ""
        // The pause action carries the same id, title and body text as the notification, so the
        // action service can rebuild it.
        val actionPendingIntentPlayPause: PendingIntent = Intent(this, DownloadActionService::class.java).let {
            it.putExtra("lormelor_acton_extra", "lormelor_extra_play_pause")
            it.putExtra("lormelor_extra_request_id", requestId)
            val contentTitle = currentVideo?.title ?: "vodapp"
            it.putExtra("lormelor_extra_content_title", contentTitle)
            it.putExtra("lormelor_extra_big_text", text)
            PendingIntent.getService(this, uidInt + 101, it, PendingIntent.FLAG_IMMUTABLE)
        }

        // The cancel action carries only its action extra and the request id.
        val actionPendingIntentStop: PendingIntent =
            Intent(this, DownloadActionService::class.java).let {
                it.putExtra("lormelor_acton_extra", "lormelor_exptra_cancel")
                it.putExtra("lormelor_extra_request_id", requestId)
                PendingIntent.getService(this, uidInt + 102, it, PendingIntent.FLAG_IMMUTABLE)
            }

        // True when any repo item is in LOADING state, not only the item shown here.
        val downloadStartedExists = downloadRepo.getDownloads().find { it.state == DownloadItemState.LOADING   } != null

        // A warning icon without internet, a download icon while any item is loading, and a done
        // icon otherwise.
        val smallIconResId =
            if (!hasInternet)
                R.drawable.baseline_warning_white_24
            else if (downloadStartedExists)
                R.drawable.baseline_download_white_24
            else
                R.drawable.baseline_download_done_white_24
        val builder = NotificationCompat.Builder(this, downloadChannelId)
            .setSmallIcon(smallIconResId).setLargeIcon(largeIcon)
            .setContentTitle(currentVideo?.title ?: "vodapp")
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setAutoCancel(false)
            .setContentIntent(contentPendingIntent)
            .addAction(
                R.drawable.ic_baseline_cancel_24, getString(R.string.download_item_cancel_btn), actionPendingIntentStop
            )
            .setShowWhen(false)


        // Cancel is always offered; pause and the progress bar appear only once at least 1 MB has
        // arrived and internet is available.
        if (bytes > 0 && hasInternet) {
            builder.addAction(
                R.drawable.outline_play_arrow_24, getString(R.string.download_item_stop_btn), actionPendingIntentPlayPause

            )
            builder.setProgress(100, progress, false)
        }

        return builder.build()
    }

    /**
     * Resolves the video and episode for a link. If the repo has no item for the link, currentLink
     * changes but the video and episode fields keep their old values.
     */
    private fun updateCurrentDownload(link: String) {
        if (link == currentLink && currentVideo != null)
            return

        currentLink = link
        lastProgressTime = 0L
        val item = downloadRepo.getDownloads().find { it.link == link }
        item?.let {
            Logger.log("download item ${item.video?.title}")
            if (item.video == null) {
                // Each sibling that has a video overwrites the last one, so the last match in repo
                // order wins.
                downloadRepo.getDownloads().filter { it.videoId == item.videoId }.forEach {
                    if (it.video != null) {
                        currentVideo = it.video
                    }
                }
            } else {
                currentVideo = item.video
            }

            // Each time a video is resolved, it is recorded for the completion lookup and a fresh
            // icon load starts.
            currentVideo?.let {
                videosInProgress.add(it)
                Glide.with(this@MyDownloadService)
                    .asBitmap()
                    .load(it.image?.small)
                    .into(LargeIconTarget())
            }

            if (item.episodeId > 0 && currentVideo != null && currentVideo!!.serial && currentVideo!!.seasons != null) {
                var seasonIndex = 0
                val seasons = currentVideo!!.seasons
                seasons?.forEach { season ->
                    ++seasonIndex
                    var episodeIndex = 0
                    val episodes = season.videos?.list
                    // return@episodes ends only the current season's loop; the remaining seasons
                    // are still scanned.
                    run episodes@{
                        episodes?.forEach { episode ->
                            episodeIndex++
                            if (episode.id == item.episodeId) {
                                currentEpisode = episode
                                currentSeasonNum = seasonIndex
                                currentEpisodeNum = episodeIndex
                                return@episodes
                            }
                        }
                    }
                }
                return
            }

            // Reached for films or items without an episode id, so the progress text loses its
            // season/episode prefix.
            currentSeasonNum = 0
            currentEpisodeNum = 0
            currentEpisode = null
        }
    }

    /**
     * Records a finished item and refreshes the completion notice. If the repo has no item for the
     * link, or no video can be resolved, nothing is recorded or shown.
     */
    private fun addCompletedDownload(link: String) {
        val completedItem = downloadRepo.getDownloads().find { it.link == link }

        completedItem?.let {

            // The video is taken from the item first, then any video seen in progress with the
            // same id, then currentVideo.
            var video = it.video ?: videosInProgress.firstOrNull { v -> v.id == it.videoId } ?: currentVideo

            video?.let { v ->
                Logger.log("finished ${it.video?.title}")

                var episode: Episode? = null
                var finishedSeasonNumber = 0
                var finishedEpisodesNumber = 0
                val seasons = v.seasons

                // Uses the same list-order numbering as updateCurrentDownload, so the two notices
                // agree on S and E numbers.
                if (it.episodeId > 0 && v.serial && seasons != null) {
                    var seasonIndex = 0
                    seasons.forEach { season ->
                        ++seasonIndex
                        var episodeIndex = 0
                        val episodes = season.videos?.list
                        run episodes@{
                            episodes?.forEach { e ->
                                episodeIndex++
                                if (e.id == it.episodeId) {
                                    episode = e
                                    finishedSeasonNumber = seasonIndex
                                    finishedEpisodesNumber = episodeIndex
                                    return@episodes
                                }
                            }
                        }
                    }
                }

                Logger.log("compleated add")

                // Appended in completion order; the notification title uses the first entry and
                // the count of the others.
                completedDownloads.add(
                    DownloadCompleat(
                        v.id, v.mType, v.title, episode, finishedSeasonNumber, finishedEpisodesNumber
                    )
                )

                showCompletedNotification()
            }
        }
    }

    /**
     * Listens to the platform CONNECTIVITY_ACTION broadcast.
     */
    private fun registerConnectivityReceiver() {
        val filter = IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
        AppUtils.registerReceiverCompat(this, connectivityReceiver, filter)
    }

    /**
     * Uses the fixed id 12, so each new completion replaces the previous notice with a summary of
     * all completions in this service lifetime.
     */
    private fun showCompletedNotification() {

        if(completedDownloads.isEmpty())
            return

        createCompletedChannel()

        Logger.log("showCompleateNotification")

        completedDownloads.forEach {
            Logger.log("compleated $it")
        }

        // One item gives "Title S1:E3•Episode" or just the title; with three items, the first
        // title is shown together with the number 2.
        val title = if (completedDownloads.size == 1) {

            val video = completedDownloads.first()
            if (video.episode != null) {
                "${video.videoTitle} S${video.seasonNum}:E${video.episodeNum}•${video.episode!!.title}"
            } else {
                video.videoTitle
            }
        } else {
            String.format(getString(R.string.download_compleate_and_other), completedDownloads.first().videoTitle, completedDownloads.size - 1)
        }

        // Tapping the notice opens DownloadsActivity through the fixed request code 104.
        val filterIntent = Intent(this, DownloadsActivity::class.java)
        val filterPendingIntent = PendingIntent.getActivity(
            this,
            104,
            filterIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, completedChannelId)
            .setSmallIcon(R.drawable.download_done).setLargeIcon(largeIcon).setContentTitle(getString(R.string.compleated_download_title))
            .setStyle(NotificationCompat.BigTextStyle().bigText(title))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(filterPendingIntent)

        // A play action is added only for a single completion; it opens the player in offline mode
        // with the video, type and any episode id.
        if (completedDownloads.size == 1) {
            val video = completedDownloads.last()

            val playVideoIntent = Intent(this, VideoPlayerActivity::class.java)
            playVideoIntent.putExtra("video_id", video.videoId)
            playVideoIntent.putExtra("type", video.videoType)
            playVideoIntent.putExtra("trailer", false)
            playVideoIntent.putExtra("is_offline", true)

            video.episode?.let {
                playVideoIntent.putExtra("episode_id", video.episode?.id)
            }
            // Reduced the same way as in the progress notification; the result is offset by 103 to
            // form the request code.
            var uid = video.episode?.id ?: video.videoId
            if (uid > Int.MAX_VALUE) {
                uid -= Int.MAX_VALUE
            }
            val uidInt = uid.toInt()


            val playPendingIntent = PendingIntent.getActivity(
                this,
                103 + uidInt,
                playVideoIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            builder.addAction(R.drawable.play, getString(R.string.compleated_download_play), playPendingIntent)
        }

        val notification = builder.build()
        NotificationManagerCompat.from(this@MyDownloadService)
            .apply {
                // The notice is posted only when POST_NOTIFICATIONS is granted; otherwise it is
                // dropped, while the entry stays in completedDownloads.
                if (ContextCompat.checkSelfPermission(
                        this@MyDownloadService,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notify(completedNotificationId, notification)
                }
            }
    }
}
