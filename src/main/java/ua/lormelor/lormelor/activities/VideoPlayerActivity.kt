/*
 * Plays one title with ExoPlayer and drives its own on-screen controls. onCreate reads the extras,
 * builds the player and wires the controls. It then either reads the video from the local
 * repository (offline) or observes the view model, and both paths end in onVideoLoaded, which
 * picks the episode and calls playEpisode. Online, the stream reaches the player through setStream
 * followed by onStreamLoaded or onStreamPrepared; offline, the completed download is played from
 * the cache. Player callbacks drive the spinner, the stats jobs and moving to the next episode,
 * while a 500 ms ticker updates the time bar, time text, subtitles and the position used by stats
 * and finish.
 */
package ua.lormelor.lormelor.activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.player.OrientationListener
import app.player.SeekGestureHandler
import app.player.SubtitleReader
import app.player.ThumblineReader
import app.player.fadeIn
import app.player.fadeOut
import app.player.hide
import app.player.hideSystemBars
import app.player.loadImage
import app.player.setPlaybackSpeedIndex
import app.player.show
import app.result.ViewState
import downloads.DownloadUtil
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.MimeTypes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.viewmodels.VideoViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.ActivityVideoPlayerBinding
import ua.lormelor.lormelor.databinding.ItemEpisodeHorBinding

/** Plays a film, episode, trailer or catch-up programme; extras `video_id`, `episode_id`, `trailer`, `type`, `is_offline`. */
class VideoPlayerActivity : VideoPlayerBaseActivity() {

    /** An episode of the playing serial; youWatch marks the one now playing. */
    data class WatchEpisode(val episode: Episode, val youWatch: Boolean)

    val videoViewModel: VideoViewModel by viewModels()

    var isTrailer = false
        private set
    var video: Video? = null
        private set
    var episode: Episode? = null
        private set

    private lateinit var binding: ActivityVideoPlayerBinding
    private var player: SimpleExoPlayer? = null
    private var stream: Stream? = null
    /**
     * videoId is 0 when the extra is missing.
     */
    private var videoId = 0L
    private var videoType = "vod"
    private var isOffline = false
    /**
     * The language chosen in the audio dialog, passed to getStream when the stream is fetched
     * again.
     */
    private var audio: String? = null
    private var lastSentPosition = 0
    // Read by the stats coroutine off the main thread, where the player may not be touched.
    @Volatile private var positionMs = 0L
    /**
     * While locked, the controls stay hidden, taps only fade the lock icon in, and sensor
     * orientation changes are ignored.
     */
    private var locked = false
    /**
     * This is true during a drag on the time bar, so the ticker does not move the bar's position
     * under the finger.
     */
    private var scrubbing = false
    private var dialog: Dialog? = null
    /**
     * startStats launches only when this job is not active, so at most one periodic stats job runs
     * at a time.
     */
    private var statsJob: Job? = null
    /**
     * This job is cancelled before each new stream fetch, so an earlier request stops when another
     * title or audio track is chosen.
     */
    private var streamJob: Job? = null

    private val seekGestureHandler = SeekGestureHandler()
    private val subtitleReader by lazy { SubtitleReader(this) }
    private val thumblineReader by lazy { ThumblineReader(this) }
    private val episodesAdapter = EpisodesAdapter()
    private var orientationListener: OrientationListener? = null

    /**
     * Each run posts itself again after 500 ms on the root view. onStart starts it and onStop
     * removes the pending run, so it only runs between them.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            updateProgress()
            binding.root.postDelayed(this, 500)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> setLoadingVisibleFromCallback(true)
                Player.STATE_READY -> setLoadingVisibleFromCallback(false)
                Player.STATE_ENDED -> onPlaybackEnded()
                // Shows a message only when the player reports an error; IDLE without one shows
                // nothing.
                Player.STATE_IDLE -> player?.playerError?.let { showErrorMessage(it.message ?: getString(R.string.error)) }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            binding.playPauseIcon.isSelected = isPlaying
            // Stats run only while actually playing, so pausing or buffering stops the periodic
            // job.
            if (isPlaying) startStats() else stopStats()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemBars()

        videoId = intent.getLongExtra("video_id", 0L)
        isTrailer = intent.getBooleanExtra("trailer", false)
        videoType = intent.getStringExtra("type") ?: "vod"
        isOffline = intent.getBooleanExtra("is_offline", false)
        val episodeId = intent.getLongExtra("episode_id", 0L)

        // The player is built before any data arrives so the controls can be wired at once. It
        // only gets media in playLocalFile or prepare.
        val exoPlayer = SimpleExoPlayer.Builder(this).build()
        exoPlayer.setVideoSurfaceView(binding.surface)
        exoPlayer.addListener(playerListener)
        player = exoPlayer

        setupControls(exoPlayer)

        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = episodesAdapter

        // The listener follows the device sensor; while the screen is locked, its orientation is
        // kept.
        orientationListener = OrientationListener(this) { orientation ->
            if (!locked) requestedOrientation = orientation
        }

        if (isOffline) {
            lifecycleScope.launch {
                // Any failure reading the local repository becomes null, which onVideoLoaded
                // reports as the generic error.
                val offlineVideo = try { videoViewModel.getRepo().getVideo(videoId) } catch (e: Exception) { null }
                onVideoLoaded(offlineVideo, episodeId)
            }
        } else {
            // The observer may deliver more than one Success; onVideoLoaded starts playback only
            // on the first.
            videoViewModel.load(videoId, videoType, false)
            videoViewModel.observeVideo().observe(this) { state ->
                when (state) {
                    is ViewState.Success -> onVideoLoaded(state.data, episodeId)
                    is ViewState.Loading -> setLoadingVisibleFromCallback(state.loading)
                    is ViewState.Error -> showErrorMessage(state.apiError.message)
                }
            }
        }
    }

    private fun setupControls(exoPlayer: SimpleExoPlayer) {
        binding.backIcon.setOnClickListener { finish() }
        binding.playPauseIcon.setOnClickListener {
            // Only the wish to play is toggled here. The icon follows the real state through
            // onIsPlayingChanged.
            exoPlayer.playWhenReady = !exoPlayer.playWhenReady
        }
        binding.lockIcon.setOnClickListener { setLocked(!locked) }
        binding.settingsIcon.setOnClickListener { showAudioDialog() }
        binding.trackIcon.setOnClickListener { showSubtitlesDialog() }
        binding.qualityIcon.setOnClickListener { showSpeedDialog() }
        binding.shareIcon.setOnClickListener { shareVideo() }
        binding.nextIcon.setOnClickListener { playNextEpisode() }
        binding.closeIcon.setOnClickListener { binding.listLayout.fadeOut() }

        // Taps that are not seek gestures toggle the controls.
        seekGestureHandler.attachSeekGestures(this, exoPlayer, binding.rewindSeek, binding.forwardSeek) {
            toggleControls()
        }

        // While scrubbing, the gesture handler is told a seek is under way and the preview
        // thumbnail follows the finger. The player seeks once, on a stop that was not cancelled.
        binding.timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                scrubbing = true
                seekGestureHandler.seeking = true
                showThumb(position)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                showThumb(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                scrubbing = false
                seekGestureHandler.seeking = false
                binding.thumbCard.hide()
                if (!canceled) exoPlayer.seekTo(position)
            }
        })
    }

    private fun onVideoLoaded(loaded: Video?, episodeId: Long) {
        if (loaded == null) {
            showErrorMessage(getString(R.string.error))
            return
        }
        // first is decided before video is set. On the first Success video is still null, so
        // playback starts; on a later one only the episode list is refreshed.
        val first = video == null
        video = loaded
        if (!first) {
            // A later load (a refresh) only updates the data; playback goes on.
            updateEpisodes()
            return
        }
        // Episodes of all seasons are flattened in season order, with null seasons or lists
        // counted as empty.
        val episodes = loaded.seasons?.flatMap { it.videos?.list ?: emptyList() } ?: emptyList()
        // A serial without a requested episode starts at its first one.
        val selected = episodes.firstOrNull { it.id == episodeId } ?: if (loaded.serial) episodes.firstOrNull() else null
        // Example: episodeId 0 on a serial picks its first episode. On a film no episode matches
        // and null is passed, so the film itself plays.
        playEpisode(selected)
    }

    private fun playEpisode(next: Episode?) {
        // Nothing happens until a video is loaded.
        val current = video ?: return
        episode = next
        binding.videoTitle.text = current.title
        binding.listTitle.text = next?.seasonTitle ?: current.title
        updateEpisodes()
        // The periodic stats for the item being left are stopped; onIsPlayingChanged starts them
        // again when the new item plays.
        stopStats()
        if (isOffline) {
            playLocalFile(current, next)
            return
        }
        streamJob?.cancel()
        streamJob = lifecycleScope.launch {
            // Loads the episode's stream, or the film's stream when there is no episode.
            LoadStreamCoroutine(this@VideoPlayerActivity, next?.id ?: current.id).start()
        }
    }

    /** Plays the finished download of the film (episode id 0) or episode from the download cache, offline. */
    private fun playLocalFile(current: Video, next: Episode?) {
        // The repository link for this video and episode is the download key. A missing link, a
        // missing download or an unfinished one all show the generic error.
        val link = videoViewModel.getRepo().getLink(current.id, next?.id ?: 0L)
        val download = link?.let { DownloadUtil.getDownloadTracker(this).getDownload(Uri.parse(it)) }
        if (download?.state != Download.STATE_COMPLETED) {
            showErrorMessage(getString(R.string.error))
            return
        }
        val exoPlayer = player ?: return
        // Media is read through the download cache's data source, so it plays from local data.
        exoPlayer.setMediaSource(ProgressiveMediaSource.Factory(DownloadUtil.getCacheDataSourceFactory(this))
            .createMediaSource(download.request.toMediaItem()))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    private fun updateEpisodes() {
        val current = video ?: return
        val episodes = current.seasons?.flatMap { it.videos?.list ?: emptyList() } ?: emptyList()
        // Trailers and titles without episodes hide both the list and the next button.
        if (episodes.isEmpty() || isTrailer) {
            binding.listLayout.hide()
            binding.nextIcon.hide()
            return
        }
        episodesAdapter.submitList(episodes.map { WatchEpisode(it, it.id == episode?.id) })
        // indexOfFirst gives -1 when no episode matches, so nextIndex is 0 and the button hides.
        // Playing the 3rd of 5 (index 2) gives 3, which is inside 1 until 5, so the button shows;
        // playing the last gives 5 and hides it.
        val nextIndex = episodes.indexOfFirst { it.id == episode?.id } + 1
        if (nextIndex in 1 until episodes.size) binding.nextIcon.show() else binding.nextIcon.hide()
    }

    private fun playNextEpisode() {
        val current = video ?: return
        val episodes = current.seasons?.flatMap { it.videos?.list ?: emptyList() } ?: return
        val nextIndex = episodes.indexOfFirst { it.id == episode?.id } + 1
        if (nextIndex in 1 until episodes.size) {
            // One stats report is sent for the episode being left before switching.
            sendStatsOnce()
            playEpisode(episodes[nextIndex])
        }
    }

    private fun onPlaybackEnded() {
        updateProgress() // the stats report the end, not the last tick
        sendStatsOnce()
        val current = video
        val episodes = current?.seasons?.flatMap { it.videos?.list ?: emptyList() } ?: emptyList()
        val nextIndex = episodes.indexOfFirst { it.id == episode?.id } + 1
        // A trailer, a film or the last episode ends the activity, which returns the reached
        // position through finish.
        if (!isTrailer && nextIndex in 1 until episodes.size) {
            playEpisode(episodes[nextIndex])
        } else {
            finish()
        }
    }

    fun setStream(stream: Stream) {
        this.stream = stream
    }

    /** A new stream: playback starts at the position the server keeps for the title. */
    fun onStreamLoaded() {
        val current = stream ?: return
        // start is in seconds; for example, 90 becomes 90000 ms.
        prepare(current, current.start * 1000L)
        player?.playWhenReady = true
    }

    /** The same title with other parameters (audio): playback goes on from where it was. */
    fun onStreamPrepared() {
        val current = stream ?: return
        // Keeps the current position, or 0 when there is no player.
        prepare(current, player?.currentPosition ?: 0L)
    }

    private fun prepare(current: Stream, startMs: Long) {
        val exoPlayer = player ?: return
        val url = current.stream
        if (url.isNullOrEmpty()) {
            showErrorMessage(getString(R.string.error))
            return
        }
        val builder = MediaItem.Builder().setUri(url)
        // Other stream types get no MIME type, so the player infers the format from the url.
        when (current.type) {
            Stream.TYPE_HLS -> builder.setMimeType(MimeTypes.APPLICATION_M3U8)
            Stream.TYPE_DASH -> builder.setMimeType(MimeTypes.APPLICATION_MPD)
        }
        // A license url marks Widevine-protected content, and the url is used to fetch the
        // license.
        if (!current.license.isNullOrEmpty()) {
            builder.setDrmUuid(C.WIDEVINE_UUID).setDrmLicenseUri(current.license)
        }
        exoPlayer.setMediaItem(builder.build(), startMs)
        exoPlayer.prepare()
        binding.errorText.hide()
        // Preview thumbnails are loaded for the scrub preview. The old subtitle text is cleared
        // until the ticker fills it again.
        current.preview?.let { thumblineReader.readThumbline(it) }
        binding.subtitleText.text = ""
    }

    fun setLoadingVisibleFromCallback(visible: Boolean) {
        binding.loading.setLoading(visible)
    }

    fun showErrorMessage(message: String?) {
        setLoadingVisibleFromCallback(false)
        // A null or empty message falls back to the generic error, which is shown both on screen
        // and as a toast.
        val text = if (message.isNullOrEmpty()) getString(R.string.error) else message
        binding.errorText.text = text
        binding.errorText.show()
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * This is called before any new dialog opens and on destroy, so at most one dialog is held.
     */
    fun onDialogDismissRequest() {
        dialog?.dismiss()
        dialog = null
    }

    fun getPlayer(): Player? = player

    fun isPlayingLocalFile(): Boolean = isOffline

    /**
     * Returns the volatile copy, so callers off the main thread never touch the player. While the
     * ticker runs, the value is at most about 500 ms old.
     */
    fun getPlaybackPositionMs(): Long = positionMs

    fun setLastSentPosition(position: Int) {
        lastSentPosition = position
    }

    private fun startStats() {
        // Trailers and local files report no viewing.
        if (isTrailer || isOffline || statsJob?.isActive == true) return
        statsJob = lifecycleScope.launch { StatsCoroutine(true, this@VideoPlayerActivity).start() }
    }

    private fun stopStats() {
        statsJob?.cancel()
        statsJob = null
    }

    /**
     * Used when leaving an item, so one report goes out even though playEpisode then cancels the
     * periodic job.
     */
    private fun sendStatsOnce() {
        if (isTrailer || isOffline) return
        lifecycleScope.launch { StatsCoroutine(false, this@VideoPlayerActivity).start() }
    }

    private fun updateProgress() {
        val exoPlayer = player ?: return
        // Copied for the stats coroutine and for finish.
        positionMs = exoPlayer.currentPosition
        val duration = exoPlayer.duration
        // The duration is TIME_UNSET until known. The bar then keeps its previous duration, and
        // the text shows 00:00 for it.
        if (duration != C.TIME_UNSET) binding.timeBar.setDuration(duration)
        if (!scrubbing) binding.timeBar.setPosition(exoPlayer.currentPosition)
        binding.timeBar.setBufferedPosition(exoPlayer.bufferedPosition)
        binding.time.text = formatTime(exoPlayer.currentPosition) + " / " + formatTime(if (duration == C.TIME_UNSET) 0 else duration)
        binding.subtitleText.text = subtitleReader.getSubtitleText(exoPlayer.currentPosition)
    }

    private fun formatTime(ms: Long): String {
        // Example: 3725000 ms is 3725 s, so h=1, m=125/60=2, s=5, which gives 1:02:05. 65000 ms
        // has no hours and gives 01:05.
        val total = ms / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    private fun showThumb(position: Long) {
        // A position with no bitmap hides the preview card.
        val bitmap = thumblineReader.getBitmap(position)
        if (bitmap != null) {
            binding.thumbImage.setImageBitmap(bitmap)
            binding.thumbCard.show()
        } else {
            binding.thumbCard.hide()
        }
    }

    private fun toggleControls() {
        // While locked, a tap only reveals the lock icon so the screen can be unlocked.
        if (locked) {
            binding.lockIcon.fadeIn()
            return
        }
        if (binding.controlsLayout.visibility == View.VISIBLE) binding.controlsLayout.fadeOut() else binding.controlsLayout.fadeIn()
    }

    private fun setLocked(lock: Boolean) {
        locked = lock
        binding.lockIcon.isSelected = lock
        if (lock) {
            binding.controlsLayout.fadeOut()
            // Locks the current orientation. Unlocking hands it back to the sensor listener.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        } else {
            binding.controlsLayout.fadeIn()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private fun showDialog(title: Int, items: List<String>, checked: Int, onSelect: (Int) -> Unit) {
        // Any open dialog is closed first. Choosing an item dismisses the dialog and passes the
        // item's index to onSelect.
        onDialogDismissRequest()
        dialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(items.toTypedArray(), checked) { d, which ->
                d.dismiss()
                onSelect(which)
            }
            .setNegativeButton(R.string.label_cancel, null)
            .show()
    }

    private fun showSpeedDialog() {
        // The checked item is found by formatting the current speed: 1.0 gives "1x" and 1.5 gives
        // "1.5x". A speed not in this list gives -1, so nothing is checked. The chosen index goes
        // to setPlaybackSpeedIndex.
        val speeds = listOf("0.25x", "0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x")
        val current = speeds.indexOf(formatSpeed(player?.playbackParameters?.speed ?: 1f))
        showDialog(R.string.speed, speeds, current) { index -> player?.setPlaybackSpeedIndex(index) }
    }

    private fun formatSpeed(speed: Float): String =
        if (speed == speed.toInt().toFloat()) "${speed.toInt()}x" else "${speed}x"

    private fun showAudioDialog() {
        val audios = stream?.audios ?: return
        if (audios.isEmpty()) return
        // The active track is checked. A choice fetches the stream again for the episode, or the
        // film when there is none, with the new language. Each emitted state goes to
        // PlaybackStateCollector.
        showDialog(R.string.vod_filters_audio, audios.map { it.nameDisplay }, audios.indexOfFirst { it.isActive }) { index ->
            val id = episode?.id ?: video?.id ?: return@showDialog
            audio = audios[index].langCode
            streamJob?.cancel()
            streamJob = lifecycleScope.launch {
                videoViewModel.getStream(id, isTrailer, audio).collectLatest(PlaybackStateCollector(this@VideoPlayerActivity)::emit)
            }
        }
    }

    private fun showSubtitlesDialog() {
        val subtitles = stream?.subtitles ?: return
        if (subtitles.isEmpty()) return
        // No item is checked. The chosen track's source goes to the subtitle reader, whose text
        // the ticker then shows.
        showDialog(R.string.vod_filters_subtitles, subtitles.map { it.nameDisplay }, -1) { index ->
            subtitleReader.getSubtitle(subtitles[index].src)
            binding.subtitleText.show()
        }
    }

    private fun shareVideo() {
        val current = video ?: return
        // Only the title text is shared, through the system chooser.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.player_share_subject))
            .putExtra(Intent.EXTRA_TEXT, current.title)
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    override fun onStart() {
        super.onStart()
        binding.root.post(progressTicker)
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    override fun onPause() {
        orientationListener?.disable()
        // Playback is paused on leaving the foreground; onResume does not start it again.
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onStop() {
        // Stops the ticker so that no updates run while the activity is hidden.
        binding.root.removeCallbacks(progressTicker)
        super.onStop()
    }

    /**
     * The position is sent in whole seconds, so 125400 ms gives 125. A film, or playback with no
     * episode, sends 0 as the episode.
     */
    override fun finish() {
        // The details screen reads the reached position to update its resume state.
        val data = Intent()
            .putExtra("playback_position", (positionMs / 1000).toInt())
            .putExtra("playback_episode", episode?.id ?: 0L)
        setResult(RESULT_OK, data)
        super.finish()
    }

    override fun onDestroy() {
        onDialogDismissRequest()
        stopStats()
        player?.removeListener(playerListener)
        // After release the player is set to null, so later calls that check it, such as
        // updateProgress or prepare, do nothing.
        player?.release()
        player = null
        super.onDestroy()
    }

    /**
     * Lists WatchEpisode items. updateEpisodes submits the whole list again whenever the playing
     * episode changes, and ItemDiffCallback decides which rows change.
     */
    private inner class EpisodesAdapter : ListAdapter<WatchEpisode, EpisodesAdapter.Holder>(ItemDiffCallback()) {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val itemBinding: ItemEpisodeHorBinding = ItemEpisodeHorBinding.bind(view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_episode_hor, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.itemBinding.title.text = item.episode.title
            holder.itemBinding.subtitle.text = item.episode.seasonTitle ?: ""
            holder.itemBinding.card.isSelected = item.youWatch
            item.episode.image.small?.let { holder.itemBinding.image.loadImage(it) }
            holder.itemView.setOnClickListener {
                // Tapping the episode already playing does nothing. Any other episode gets one
                // stats report for the current item and then starts playing.
                if (!item.youWatch) {
                    sendStatsOnce()
                    playEpisode(item.episode)
                }
            }
        }
    }
}
