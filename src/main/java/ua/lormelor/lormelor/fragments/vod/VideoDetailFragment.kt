/*
 * Shows the detail screen for one video or series. It reads an id and type from the fragment
 * arguments or the host activity's intent, asks VideoViewModel to load them, and redraws every
 * section through updateUi when the video, the channel list or a user or history event changes.
 * The loaded Video sits in the `video` field, and votes, favourites and player results change it
 * in place, so the screen and the view model share that object. A download moves through a chain:
 * downloadFromSeasons, then startDownload's checks, then a bitrates request, then
 * requestDownload's audio choice, then the links observer, which hands links to the download
 * tracker. The binding exists only between onCreateView and onDestroyView, so getBinding must not
 * be called outside that window.
 */
package ua.lormelor.lormelor.fragments.vod

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.download.DownloadBitrateAudio
import ua.lormelor.common.models.download.DownloadBitrates
import ua.lormelor.common.models.download.DownloadItem
import ua.lormelor.common.models.download.DownloadItemState
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.viewmodels.VideoViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.BuyTvodActivity
import ua.lormelor.lormelor.activities.DownloadsActivity
import ua.lormelor.lormelor.activities.VideoPlayerActivity
import ua.lormelor.lormelor.databinding.FragmentVideoDetailBinding
import ua.lormelor.lormelor.fragments.profile.ProfileSettignsFragment
import ua.lormelor.lormelor.util.GridLayoutManager
import dialogs.ActionDialog
import dialogs.DownloadAudioDialog
import dialogs.DownloadDialog
import dialogs.StorageFullDialog
import app.player.ActivityLauncher
import app.player.BadgeBackgrounds
import app.player.dpToPx
import app.player.fadeIn
import app.player.fadeOut
import app.player.getActionBarHeight
import app.player.baseActivity
import app.player.preferences
import app.player.hide
import app.player.isTablet
import app.player.loadImage
import app.player.setupToolbar
import app.player.show
import app.state.AppEventBus
import app.state.AppSettings
import app.state.AppUtils
import logging.Logger
import app.adapters.VideoStripAdapter
import app.result.ViewState
import downloads.DownloadUtil
import com.google.android.exoplayer2.offline.Download
import android.net.Uri
import billing.isPurchaseBlocked

/**
 * Shows the details of a single video or series.
 */
class VideoDetailFragment : VideoDetailBaseFragment() {
    /**
     * Both keys are looked up first in the fragment arguments and then in the host activity's
     * intent extras in onViewCreated.
     */
    companion object {
        const val ARG_VIDEO_ID = "video_id"
        const val ARG_TYPE = "type"
    }

    /**
     * This is null before onCreateView and after onDestroyView, and getBinding throws a
     * NullPointerException when it is read then.
     */
    private var binding: FragmentVideoDetailBinding? = null
    fun getBinding(): FragmentVideoDetailBinding = binding!!
    private val viewModel: VideoViewModel by viewModels()
    /**
     * The loaded video, or null until the first successful load. Every handler returns early while
     * it is null. Vote, favourite and player-result handlers write its fields directly, so
     * updateUi can redraw local changes without a reload.
     */
    private var video: Video? = null
    /**
     * This is set only while the download button shows the LOADING state. The progress collector
     * in setupDownloadState moves the progress bar only while it is true.
     */
    var downloading = false
    /**
     * The season the pager is showing, or null for films. The download button, both download
     * menus, the queued-cancel action and the episode pager height are all computed from this
     * season's episode list.
     */
    var season: SeriesSeason? = null
    /**
     * The latest list from the repository's downloads flow. updateDownloadButton matches its
     * entries by video id and episode id, where episode id 0 stands for a whole non-serial video.
     */
    var downloadItems: List<DownloadItem> = emptyList()
    /**
     * When true the episode pager shows every episode of the season; when false it shows at most
     * three.
     */
    private var seasonsExpanded = false
    /**
     * Each animated resize replaces this animator after cancelling the previous one, so two height
     * animations never run together. onDestroyView also cancels it before the binding is cleared.
     */
    private var expandAnimator: ValueAnimator = ValueAnimator()
    /**
     * Holds the parent coroutine of the download collectors, so setupDownloadState can cancel the
     * old collectors before starting new ones on every updateUi.
     */
    private var downloadJob: Job? = null

    /**
     * startDownload launches this on API 33 and above when notifications are not yet granted. The
     * download goes on whether or not permission is given.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->

    }

    /**
     * Receives the player's result. Only RESULT_OK (-1) is handled. The player returns a position
     * and, for a series, an episode id; these are written into the video so the continue bar
     * appears without reloading.
     */
    private val videoPlayerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == -1) {
            // Both extras default to 0, and the checks below treat 0 as nothing to record.
            val position = result.data?.getIntExtra("playback_position", 0) ?: 0
            val episodeID = result.data?.getLongExtra("playback_episode", 0L) ?: 0L
            Logger.log("result: position $position, episodeId $episodeID")
            if (position > 0 && episodeID > 0L && video != null) {
                // Scans every episode of every season for the returned id. The loop never breaks,
                // so if the id appears twice the last match wins. Both indices stay -1 when
                // nothing matches.
                var seasonIdx = -1
                var episodeIdx = -1
                var episode: Episode? = null
                val seasons = video?.seasons
                if (seasons != null) {
                    for ((sIdx, season) in seasons.withIndex()) {
                        // Seasons that have no episode list are skipped.
                        val episodes = season.videos?.list ?: continue
                        for ((eIdx, ep) in episodes.withIndex()) {
                            if (ep.id == episodeID) {
                                seasonIdx = sIdx
                                episodeIdx = eIdx
                                episode = ep
                            }
                        }
                    }
                }
                Logger.log("continueEpisode ${episode?.title}, seasonIdx $seasonIdx, episodeIdx $episodeIdx")
                // If an episode id came back but matches no episode, nothing is recorded. The film
                // branch below is not reached either, because episodeID is still above 0.
                if (episode != null) {
                    episode.watched = position
                    episode.shouldContinue = true

                    // These indices are zero-based. onPlayClick uses them to resume the same
                    // episode, and updateUi prints them one-based: season index 1 with episode
                    // index 4 shows as s2e5.
                    video?.continueEpisode = episode
                    video?.continueSeasonIdx = seasonIdx
                    video?.continueEpisodeIdx = episodeIdx
                    video?.shouldContinue = true
                    updateUi()
                    // The screen is redrawn first, then the view model stores the watched
                    // position.
                    viewModel.updateWatched(video!!)
                }
            } else if (position > 0 && video != null) {
                video?.shouldContinue = true
                video?.watched = position
                updateUi()
                viewModel.updateWatched(video!!)
            }
        }
    }

    /**
     * onPageScrolled fires many times during a swipe. Each time it sets season to whatever page
     * the pager reports, refreshes the download button and animates the pager height for that
     * season.
     */
    private val seasonPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            val current = video ?: return
            // Films have no seasons, so swiping does not touch the season field for them.
            if (!current.serial) return

            // getOrNull turns an out-of-range position into a null season instead of throwing.
            season = current.seasons?.getOrNull(position)
            updateDownloadButton()

            updateSeasonsExpand(true)
        }
    }

    /**
     * Kept as a field so onPause removes the same instance that onResume added.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        onScrollChanged()
    }

    /**
     * Inflates without a parent. The toolbar is set up here so it already exists when insets are
     * applied in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoDetailBinding.inflate(inflater)
        setupToolbar(getBinding().toolbar)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment argument wins. A missing or zero id falls back to the activity intent, and
        // 0 is passed on if neither has one.
        var videoID = arguments?.getLong(ARG_VIDEO_ID) ?: 0L
        if (videoID == 0L) {
            videoID = activity?.intent?.getLongExtra(ARG_VIDEO_ID, 0L) ?: 0L
        }
        // The type defaults to "vod". It also picks the share link path and is sent to the player.
        val type = arguments?.getString(ARG_TYPE) ?: activity?.intent?.getStringExtra(ARG_TYPE) ?: "vod"
        Logger.log("videoID $videoID, type $type")

        // The third argument is true when the view is being rebuilt, meaning saved state exists or
        // a video survives from an earlier view. This lets the view model decide whether to reuse
        // what it already holds.
        viewModel.load(videoID, type, savedInstanceState != null || video != null)

        // Success replaces the held video and redraws everything. Loading toggles the overlay. An
        // error shows a dialog whose OK button finishes the activity.
        viewModel.observeVideo().observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    showLoading(false)
                    video = it.data
                    updateUi()
                }
                is ViewState.Loading -> showLoading(it.loading)
                is ViewState.Error -> {
                    showLoading(false)
                    showErrorMessage(it.apiError.message)
                }
            }
        }

        // Channel list changes trigger only a redraw, so a channel logo can appear once channels
        // arrive, even after the video has loaded.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getChannelRepo().observeChannels().collectLatest {
                updateUi()
            }
        }

        // A USER event finishes the activity if no video was loaded yet; otherwise it reloads the
        // current video, just as a HISTORY event does. HISTORY events before the first load are
        // ignored.
        AppEventBus.observe(viewLifecycleOwner) {
            if (it.name == AppEventBus.EventName.USER) {
                if (video == null) {
                    requireActivity().finish()
                } else {
                    viewModel.load(video!!.id, video!!.mType, false)
                }
            } else if (it.name == AppEventBus.EventName.HISTORY && video != null) {
                viewModel.load(video!!.id, video!!.mType, false)
            }
        }

        // The listener returns the insets unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets: WindowInsetsCompat ->
            onApplyWindowInsets(windowInsets)
        }

        // Badge, button and tab colours come from AppSettings at runtime, so they are applied here
        // instead of in the layout.
        val primaryColor = AppSettings.primaryColor
        getBinding().play.backgroundTintList = BadgeBackgrounds.tint(primaryColor)
        getBinding().play.imageTintList = ColorStateList.valueOf(AppSettings.onPrimaryColor)
        getBinding().quality.backgroundTintList = BadgeBackgrounds.tint(primaryColor)
        getBinding().quality.setTextColor(AppSettings.onPrimaryColor)
        getBinding().age.backgroundTintList = BadgeBackgrounds.tint(primaryColor)
        getBinding().age.setTextColor(AppSettings.onPrimaryColor)
        getBinding().like.backgroundTintList = BadgeBackgrounds.tint(primaryColor)
        getBinding().likeIcon.imageTintList = ColorStateList.valueOf(AppSettings.onPrimaryColor)
        getBinding().likeCount.setTextColor(AppSettings.onPrimaryColor)
        getBinding().likeBg.backgroundTintList = ColorStateList.valueOf(AppSettings.onPrimaryColor)
        getBinding().dislike.backgroundTintList = BadgeBackgrounds.tint(primaryColor)
        getBinding().dislikeIcon.imageTintList = ColorStateList.valueOf(AppSettings.onPrimaryColor)
        getBinding().dislikeCount.setTextColor(AppSettings.onPrimaryColor)
        getBinding().dislikeBg.backgroundTintList = ColorStateList.valueOf(AppSettings.onPrimaryColor)
        getBinding().info.setTextColor(primaryColor)
        val tabs = getBinding().seasonsTabs
        tabs.setTabTextColors(Color.GRAY, primaryColor)
        tabs.setSelectedTabIndicatorColor(primaryColor)
    }

    /**
     * The page callback is unregistered only when a season is set. The animator is cancelled
     * before the binding becomes null, because its update listener calls getBinding.
     */
    override fun onDestroyView() {
        if (season != null) {
            getBinding().seasonsViewPager.unregisterOnPageChangeCallback(seasonPageCallback)
        }
        expandAnimator.cancel()
        super.onDestroyView()
        binding = null
    }

    /**
     * The scroll listener is attached only while the fragment is resumed, in a pair with onResume.
     */
    override fun onPause() {
        super.onPause()
        getBinding().scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        getBinding().scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    /**
     * A rotation or width change recomputes the header image ratio and the recommended column
     * count in the existing view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupImageRatio()
        updateGridColumns()
    }

    /**
     * Moves the toolbar and the content logo below the status bar and pads the scroll content
     * above the navigation bar. For example, a 24 px top inset with a 56 px action bar gives an 80
     * px toolbar background.
     */
    private fun onApplyWindowInsets(windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        val toolbarParams = getBinding().toolbar.layoutParams as ViewGroup.MarginLayoutParams
        toolbarParams.topMargin = insets.top
        getBinding().toolbar.layoutParams = toolbarParams

        val toolbarBgParams = getBinding().toolbarBg.layoutParams as ViewGroup.MarginLayoutParams
        toolbarBgParams.height = this.getActionBarHeight() + insets.top
        getBinding().toolbarBg.layoutParams = toolbarBgParams

        val logoParams = getBinding().contentLogo.layoutParams as ViewGroup.MarginLayoutParams
        logoParams.topMargin = insets.top + 12.dpToPx()
        getBinding().contentLogo.layoutParams = logoParams

        getBinding().scrollView.setPadding(0, 0, 0, insets.bottom)
        return windowInsets
    }

    /**
     * Builds the season pager, its tabs and the expand button, and returns quietly without seasons
     * or an id. updateUi calls it on every redraw, so each redraw installs a fresh adapter.
     */
    private fun setupSeasons() {
        val seasons: List<SeriesSeason> = video?.seasons ?: return
        val videoID: Long = video?.id ?: return
        // Each SeasonFragment routes its episode actions here. Cancel opens the in-progress menu,
        // delete opens the downloaded menu, download starts the download chain for that episode,
        // and a click plays it.
        getBinding().seasonsViewPager.adapter = SeasonsAdapter(this, seasons, videoID, object : SeasonFragment.EpisodeInteraction {
            override fun onCancelDownload(view: View, episode: Episode) {
                showEpisodeMenu(view, episode)
            }

            override fun onDeleteDownload(
                view: View,
                episode: Episode
            ) {
                showDownloadMenu(view, episode)
            }

            override fun onDownload(
                episode: Episode
            ) {
                // Reads the fragment's video at click time, not a copy captured when the adapter
                // was built.
                downloadFromSeasons(video, episode)
            }

            override fun onEpisodeClick(episode: Episode) {
                playEpisode(episode)
            }
        })

        // Tab titles are taken from the same season list by pager position, so tab order always
        // matches page order.
        TabLayoutMediator(getBinding().seasonsTabs, getBinding().seasonsViewPager) {
                tab: TabLayout.Tab, position: Int ->
            setSeasonTabTitle(seasons, tab, position)
        }.attach()

        getBinding().seasonsViewPager.registerOnPageChangeCallback(seasonPageCallback)
        getBinding().expandEpisodes.setOnClickListener { view: View -> onExpandClick(view) }
        // The first height is set directly, without animation.
        updateSeasonsExpand(false)
    }

    /**
     * Titles longer than 20 characters keep their first 20 characters plus "...", so a
     * 25-character title becomes 23 characters.
     */
    private fun setSeasonTabTitle(seasons: List<SeriesSeason>, tab: TabLayout.Tab, position: Int) {
        var title = seasons[position].title
        if (title.length > 20) {
            title = title.substring(0, 20) + "..."
        }
        tab.text = title
    }

    /**
     * Flips the flag and animates the pager to the new row count.
     */
    private fun onExpandClick(view: View) {
        seasonsExpanded = !seasonsExpanded
        updateSeasonsExpand(true)
    }

    /**
     * Builds the horizontal cast list. Only the first person of each run of equal types gets a
     * heading. The method returns early if there is no configuration or no current video.
     */
    private fun setupPersons() {
        val currentVideo = video ?: return
        val personTypes = viewModel.getConfiguration()?.personTypes ?: return

        // group people by the order of their type in the configuration
        val sortedPeople = currentVideo.people?.sortedBy { person ->
            personTypes.indexOfFirst { it.type == person.type }
        }
        // A type missing from the configuration gets index -1 and so sorts before every configured
        // type. People of the same type keep their input order, because sortedBy is stable.
        if (sortedPeople.isNullOrEmpty()) return

        val people: MutableList<PersonItem> = mutableListOf()
        // Remembers the previous person's type so a heading is attached only where the type
        // changes. For example, types [actor, actor, director] put headings on items 0 and 2.
        var prevType = ""
        for (person in sortedPeople) {
            val title: String? = if (prevType != person.type) {
                // A type held by more than one person uses the configured declination; a single
                // person uses the title. A type absent from the configuration gets a null heading.
                if (sortedPeople.filter { it.type == person.type }.size > 1) {
                    personTypes.firstOrNull { it.type == person.type }?.declination
                } else {
                    personTypes.firstOrNull { it.type == person.type }?.title
                }
            } else {
                null
            }
            people.add(PersonItem(title, person))
            prevType = person.type
        }

        val persons = getBinding().persons
        persons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        persons.adapter = PersonAdapter(people) { person: People -> openPersonVideos(person) }
        // A new StickyHeaderDecoration is added each time this method runs.
        persons.addItemDecoration(StickyHeaderDecoration())
    }

    /**
     * The column count is set before the adapter is attached. Click and long-click handlers come
     * from the host activity.
     */
    private fun setupRecommended() {
        val recommended = video?.recommended ?: return

        updateGridColumns()

        getBinding().recommended.adapter = VideoStripAdapter(
            recommended,
            requireContext().isTablet(),
            false,
            baseActivity.onVideoClick,
            baseActivity.onVideoLongClick
        )
    }

    /**
     * One horizontal item per screenshot URL.
     */
    private fun setupScreenshots() {
        val screenshots = video?.screenshots ?: return

        getBinding().screenshots.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        getBinding().screenshots.adapter = ScreenshotAdapter(screenshots)
    }

    /**
     * Shares a web link built from the video type, id and slug; every type other than "vod" uses
     * the program path. Any exception while building or starting the chooser is only printed.
     */
    private fun shareVideo() {
        if (video == null) return

        try {
            val url = "https://video-portal.example/" + (if (video!!.mType == "vod") "view/" else "program/") + video!!.id + "-" + video!!.slug + ".html"

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
            sendIntent.type = "text/plain"

            val shareIntent = Intent.createChooser(sendIntent, video!!.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Menu for a download in progress: series get the download menu, films the single-video menu.
     * Cancel removes one episode's link when an episode is given, every episode of the current
     * season for a series, or the film's link stored under episode id 0.
     */
    private fun showEpisodeMenu(view: View, episode: Episode?) {
        val currentVideo = video ?: return

        val popup = PopupMenu(requireContext(), view)
        popup.menuInflater.inflate(if (currentVideo.serial) R.menu.download else R.menu.download_vod, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.downloads -> ActivityLauncher.launch(requireActivity(), Intent(requireContext(), DownloadsActivity::class.java))
                R.id.download_serial -> {
                    val intent = Intent(requireContext(), DownloadsActivity::class.java)
                    intent.putExtra("serial_id", video?.id ?: 0L)
                    ActivityLauncher.launch(requireActivity(), intent)
                }
                R.id.download_cancel -> {
                    val sh = DownloadUtil.getDownloadTracker(requireContext())
                    if (episode != null) {
                        // getLink can return null, and then nothing is removed and no message is
                        // shown.
                        viewModel.getRepo().getLink(currentVideo.id, episode.id)?.also {
                            sh.removeDownload(requireContext(), it)
                        }
                    } else if (currentVideo.serial) {
                        // With no season, or an empty episode list, cancel does nothing.
                        val ids = season?.videos?.list?.map { it.id } ?: emptyList()
                        if (ids.isNotEmpty()) {
                            viewModel.getRepo().getLinks(currentVideo.id, ids)?.also {
                                sh.removeDownload(requireContext(), it)
                            }
                        }
                    } else {
                        viewModel.getRepo().getLink(currentVideo.id, 0L)?.also {
                            sh.removeDownload(requireContext(), it)
                        }
                    }
                }
            }
            // Every item counts as handled, so the popup closes after any choice.
            true
        }
        popup.show()
    }

    /**
     * Menu for finished downloads. The menu file depends on whether an episode, a whole series or
     * a film is meant. Deleting a film or an episode asks for confirmation first; deleting a
     * season does not.
     */
    private fun showDownloadMenu(view: View, episode: Episode?) {
        val currentVideo = video ?: return

        val popup = PopupMenu(requireContext(), view)
        val sh = DownloadUtil.getDownloadTracker(requireContext())
        popup.menuInflater.inflate(if (episode != null) R.menu.download_episode else if (currentVideo.serial) R.menu.download_serial else R.menu.download_vod_details, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.downloads -> ActivityLauncher.launch(requireActivity(), Intent(requireContext(), DownloadsActivity::class.java))
                R.id.download_serial -> {
                    val intent = Intent(requireContext(), DownloadsActivity::class.java)
                    intent.putExtra("serial_id", video?.id ?: 0L)
                    ActivityLauncher.launch(requireActivity(), intent)
                }
                R.id.download_vod_share -> {
                    ActionDialog(requireContext())
                        .setTitleText(String.format(getString(R.string.download_delete_message), currentVideo.title))
                        .setPositiveButton(R.string.dialog_yes) {
                            viewModel.getRepo().getLink(currentVideo.id, 0L)?.also {
                                // A null link shows a short toast instead of deleting.
                                sh.removeDownload(requireContext(), it)
                            } ?: Toast.makeText(requireContext(), "Link is NULL", Toast.LENGTH_SHORT).show()
                        }
                        .setNegativeButton(R.string.dialog_no)
                        .show()
                }
                R.id.download_episode_share -> {
                    if (episode != null) {
                        ActionDialog(requireContext())
                            .setTitleText(String.format(getString(R.string.download_delete_message), episode.title))
                            .setPositiveButton(R.string.dialog_yes) {
                                viewModel.getRepo().getLink(currentVideo.id, episode.id)?.also {
                                    sh.removeDownload(requireContext(), it)
                                } ?: Toast.makeText(requireContext(), "Link is NULL", Toast.LENGTH_SHORT).show()
                            }
                            .setNegativeButton(R.string.dialog_no)
                            .show()
                    }
                }
                // Removes every link of the visible season in one getLinks call.
                R.id.download_season_share -> {
                    val ids = season?.videos?.list?.map { it.id } ?: emptyList()
                    if (ids.isNotEmpty()) {
                        viewModel.getRepo().getLinks(currentVideo.id, ids)?.also {
                            sh.removeDownload(requireContext(), it)
                        }
                    }
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Starts the download chain. A signed-out user is sent to login. An available video goes on to
     * quality selection. Anything else gets the unavailable dialog with its subscription offer.
     */
    private fun downloadFromSeasons(video: Video?, episode: Episode?) {
        Logger.log("download video ${video?.id}; episode ${episode?.id}")
        if (viewModel.getUser() == null) {
            baseActivity.openLogin()
            return
        }

        // This is true only when available is exactly true; null and false both fall through to
        // the unavailable dialog.
        if (video?.available != false && video?.available != null) {
            // The quality dialog appears only on the first download. Later downloads use the
            // bitrate saved in profile settings.
            if (preferences.getBoolean("show_quality_dialog", true)) {
                // The flag is written before the dialog shows, so closing the dialog without
                // choosing still keeps it from appearing again.
                preferences.edit().putBoolean("show_quality_dialog", false).apply()
                val dialog = DownloadDialog()
                dialog.selectedVideo = video
                dialog.selectedEpisode = episode
                dialog.selectedSeason = season
                dialog.qualityListener = { quality: Int ->
                    startDownload(video, episode, quality)
                }
                dialog.show(requireActivity().supportFragmentManager, null)
            } else {
                startDownload(video, episode, ProfileSettignsFragment.getBitrate(requireContext()))
            }
            return
        }

        ActionDialog(requireContext())
            .setTitleRes(R.string.download_unavailable_title)
            .setMessageRes(R.string.download_unavailable_message)
            .setPositiveButton(R.string.download_unavailable_action) {
                // Users with an active subscription are sent, by the video's source, to one of two
                // subscription screens. Everyone else goes to the plans screen.
                if (viewModel.getUser()?.hasActiveSubscription() == true) {
                    if (video!!.source == "megogo") {
                        baseActivity.openTvSubscriptions()
                    } else {
                        baseActivity.openAllSubscriptions()
                    }
                } else {
                    baseActivity.openPlans()
                }
            }
            .setNegativeButton(R.string.dialog_cancel)
            .show()
    }

    /**
     * Runs checks before asking for bitrates: free space, notification permission on Android 13
     * and above, and the Wi-Fi-only setting. Any failed check except the permission one stops the
     * download.
     */
    private fun startDownload(video: Video?, episode: Episode?, quality: Int) {
        // Required space by quality: 0 needs 4, 1 needs 2, 3 needs 1, and every other value needs
        // 2. The value is compared with getFreeSpace for this video's storage.
        val requiredSpace = when (quality) {
            0 -> 4
            1 -> 2
            3 -> 1
            else -> 2
        }
        if (viewModel.getRepo().getStorageStats(video?.id ?: 0L).getFreeSpace() < requiredSpace) {
            StorageFullDialog.newInstance {
                ActivityLauncher.launch(requireActivity(), Intent(requireContext(), DownloadsActivity::class.java))
            }.show(requireActivity().supportFragmentManager, null)
            return
        }
        // 0 is PackageManager.PERMISSION_GRANTED. The request is fired and the method goes on
        // without waiting for the answer.
        if (Build.VERSION.SDK_INT >= 33
            && ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
        val wifiOnly = ProfileSettignsFragment.isWifiOnly(requireContext())
        val wifi = AppUtils.isWifiConnected(requireContext())
        if (wifiOnly && !wifi) {
            ActionDialog(requireContext())
                .setTitleRes(R.string.download_wifi_only)
                .setPositiveButton(R.string.dialog_understand)
                .show()
            return
        }
        // The null check comes after the dialogs. The bitrates arrive later through the observer
        // set up in setupDownloadState.
        if (video == null) return
        viewModel.requestBitrates(video, episode, season, quality)
    }

    /**
     * Every error dialog shown here finishes the host activity when OK is pressed.
     */
    fun showErrorMessage(message: String?) {
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_baseline_error_red_000_24, Color.RED)
            .setTitleRes(R.string.dialog_error_title)
            .setMessageText(message)
            .setPositiveButton(R.string.dialog_ok) {
                requireActivity().finish()
            }
            .show()
    }

    /**
     * Last step of the chain, given links keyed by episode id, or by video id for a film. An
     * episode saves and starts its one link. A season saves every linked episode but starts only
     * the first, and only when the repository is not already downloading. A film's link is saved
     * under episode id 0.
     */
    private fun downloadWithLinks(video: Video, episode: Episode?, links: Map<Long, String>) {

        val sh = DownloadUtil.getDownloadTracker(requireContext())

        if (episode != null) {
            val link = links[episode.id]
            if (link != null) {
                viewModel.getRepo().addVideoLinks(video.id, listOf(Pair(episode.id, link)), video)
                sh.startDownload(requireContext(), link, video.title)
            } else {
                Toast.makeText(requireContext(), "No link for ${episode.title}", Toast.LENGTH_SHORT).show()
            }
        } else {
            if (season != null) {
                // Episodes without a link are dropped, so 10 episodes with 7 links save 7 pairs.
                val episodeLinks: List<Pair<Long, String>>? = season!!.videos?.list?.map {
                    val link = links[it.id]
                    if (link != null) {
                        Pair(it.id, link)
                    } else {
                        null
                    }
                }?.filterNotNull()
                viewModel.getRepo().addVideoLinks(video.id, episodeLinks!!, video)
                // The other saved links are not started here.
                if (!viewModel.getRepo().isDownloading() && episodeLinks.isNotEmpty()) {
                    val first = episodeLinks.first()
                    sh.startDownload(requireContext(), first.second, video.title)
                }
            } else if (!video.serial) {
                val link = links[video.id]
                if (link != null) {
                    viewModel.getRepo().addVideoLinks(video.id, listOf(Pair(0L, link)), video)
                    sh.startDownload(requireContext(), link, video.title)
                } else {
                    Toast.makeText(requireContext(), "No link for ${video.title}", Toast.LENGTH_SHORT).show()
                }
            } else {
                // A series with neither an episode nor a selected season cannot be resolved, so
                // only an error toast is shown.
                Toast.makeText(requireContext(), R.string.dialog_error_title, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The trailer starts with plain startActivity and no result callback, so it never updates the
     * continue bar.
     */
    private fun playTrailer() {
        val currentVideo = video ?: return
        val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
        intent.putExtra("video_id", currentVideo.id)
        intent.putExtra("trailer", true)
        intent.putExtra("type", currentVideo.mType)
        startActivity(intent)
    }

    /**
     * Sizes the episode pager in whole rows: at most three when collapsed, all episodes when
     * expanded. Each row is list_video_horizontal_height plus 8 dp. A 10-episode season is 3 rows
     * collapsed and 10 rows expanded.
     */
    private fun updateSeasonsExpand(animate: Boolean) {
        expandAnimator.cancel()

        val size = season?.videos?.list?.size ?: 0
        // The expand button is shown only when there are more than three episodes to reveal.
        if (size <= 3) {
            getBinding().expandEpisodes.hide()
        } else {
            getBinding().expandEpisodes.show()
        }

        val itemsShow: Int = if (seasonsExpanded) {
            // When expanded with no season, one row is used.
            season?.videos?.list?.size ?: 1
        } else {
            if (size <= 3) {
                season?.videos?.list?.size ?: 0
            } else {
                3
            }
        }
        val height = (itemsShow * resources.getDimension(R.dimen.list_video_horizontal_height) + itemsShow * 8.dpToPx()).toInt()
        if (animate) {
            // The animation starts from the pager's current measured height. Because the previous
            // animator was cancelled above, a toggle mid-animation continues from where that one
            // stopped.
            expandAnimator = ValueAnimator.ofInt(getBinding().seasonsViewPager.height, height)
            expandAnimator.setDuration(200)
            expandAnimator.addUpdateListener { animation: ValueAnimator ->
                onExpandAnimate(animation)
            }
            expandAnimator.start()
        } else {
            val layoutParams = getBinding().seasonsViewPager.layoutParams
            layoutParams.height = height
            getBinding().seasonsViewPager.layoutParams = layoutParams
        }
        getBinding().expandText.setText(if (seasonsExpanded) R.string.collapse else R.string.expand)
        getBinding().expandIcon.setImageResource(if (seasonsExpanded) R.drawable.ic_baseline_expand_less_24 else R.drawable.ic_baseline_expand_more_24)
    }

    /**
     * Sets each animated value as the pager's layout height, which triggers a relayout on every
     * frame.
     */
    private fun onExpandAnimate(animation: ValueAnimator) {
        val layoutParams = getBinding().seasonsViewPager.layoutParams
        layoutParams.height = animation.animatedValue as Int
        getBinding().seasonsViewPager.layoutParams = layoutParams
    }

    /**
     * The header image is 16:9 in portrait and 3:1 in any other orientation.
     */
    private fun setupImageRatio() {
        val layoutParams = getBinding().image.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "16:9" else "3:1"
        getBinding().image.layoutParams = layoutParams
    }

    /**
     * Columns equal the screen width in pixels divided by list_video_size, using integer division.
     * For example, 1080 px divided by 320 px gives 3 columns.
     */
    private fun updateGridColumns() {
        val spanCount = resources.displayMetrics.widthPixels / resources.getDimension(R.dimen.list_video_size).toInt()
        getBinding().recommended.layoutManager = GridLayoutManager(requireContext(), spanCount)
    }

    /**
     * Redraws the whole screen from `video` after each load, channel update and player result.
     * Each optional section is shown or hidden by whether its data exists. The sub-setups
     * (seasons, people, recommended, screenshots, logo, download state) run only when their data
     * exists.
     */
    private fun updateUi() {
        if (video == null) return

        getBinding().title.text = video!!.title
        getBinding().play.setOnClickListener { onPlayClick() }
        getBinding().imageBg.loadImage(video!!.originalOrBig)
        getBinding().image.loadImage(video!!.image?.fullscreen ?: "")
        setupImageRatio()

        getBinding().subtitleTitle.text = video!!.title
        val info = getBinding().info
        // A TVOD title that is already available shows its delivery text in the blue button
        // colour; everything else uses the primary colour.
        info.text = AppUtils.getDeliveryText(requireContext(), video!!)
        info.setTextColor(
            if (video!!.vod == "tvod" && video!!.available == true) {
            info.resources.getColor(R.color.blue_button)
        } else {
            AppSettings.primaryColor
        })
        getBinding().original.text = video!!.original
        getBinding().quality.text = video!!.quality
        getBinding().age.text = video!!.age
        // Duration is in seconds: 5430 gives h=1 and m=30. The hours text is empty below one hour,
        // while the minutes text is always shown.
        if ((video!!.duration ?: 0) > 0) {
            val h = (video!!.duration ?: 0) / 3600
            val m = (video!!.duration ?: 0) % 3600 / 60
            val hText = if (h > 0) resources.getQuantityString(R.plurals.duration_hours, h, h) else ""
            val mText = resources.getQuantityString(R.plurals.duration_minutes, m, m)

            getBinding().duration.text = String.format(getString(R.string.vod_video_duration), hText, mText)
            getBinding().duration.show()
        } else {
            getBinding().duration.hide()
        }
        // The trailer button gets a click action only when a trailer exists. Otherwise its width
        // mode is changed here and it is hidden below.
        if (video!!.trailer == true) {
            getBinding().trailer.setOnClickListener { playTrailer() }
        } else {
            val layoutParams = getBinding().trailer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
            getBinding().trailer.layoutParams = layoutParams
        }
        val dp = 16.dpToPx()
        // Without a trailer, the remaining buttons get 16 dp side padding, and types other than
        // "vod" also hide favourites.
        if (video!!.trailer != true) {
            if (video!!.mType == "vod") {
                getBinding().favorites.setPadding(dp, 0, dp, 0)
            } else {
                getBinding().favorites.hide()
            }
            getBinding().share.setPadding(dp, 0, dp, 0)
            getBinding().download.setPadding(dp, 0, dp, 0)
            getBinding().trailer.hide()
        }
        getBinding().favorites.setOnClickListener { onFavoriteClick() }
        getBinding().share.setOnClickListener { shareVideo() }

        getBinding().favIcon.setImageResource(if (video!!.isFavorite == true) R.drawable.baseline_bookmark_added_000_24 else R.drawable.baseline_bookmark_add_000_24)
        getBinding().imageSmall.loadImage(video!!.smallOrBigImage)
        getBinding().year.text = video!!.year.toString() + ", " + video!!.country
        getBinding().genre.text = video!!.genre
        if (video!!.audio.isNullOrEmpty().not()) {
            getBinding().audio.show()
            getBinding().audio.text = String.format(getString(R.string.vod_audio), video!!.audio)
        } else {
            getBinding().audio.hide()
        }
        if (video!!.subtitle.isNullOrEmpty().not()) {
            getBinding().subtitle.show()
            getBinding().subtitle.text = String.format(getString(R.string.vod_subtitle), video!!.subtitle)
        } else {
            getBinding().subtitle.hide()
        }
        getBinding().likeCount.text = video!!.like.toString()
        getBinding().dislikeCount.text = video!!.dislike.toString()
        getBinding().likeIcon.setImageResource(if (video!!.vote == 1) R.drawable.baseline_thumb_up_x_24 else R.drawable.baseline_thumb_up_24)
        getBinding().dislikeIcon.setImageResource(if (video!!.vote == -1) R.drawable.baseline_thumb_down_x_24 else R.drawable.baseline_thumb_down_24)

        getBinding().like.setOnClickListener { onLikeClick() }
        getBinding().dislike.setOnClickListener { onDislikeClick() }

        // A rating that does not parse as a float stays 0, which hides the IMDb badge just as an
        // empty or zero rating does.
        var imdbRatingF = 0f
        try {
            imdbRatingF = video!!.imdbRating.toFloat()
        } catch (e: Exception) {
        }
        if (video!!.imdbRating.isNotEmpty() && imdbRatingF > 0f) {
            getBinding().imdb.show()
            getBinding().imdbText.text = video!!.imdbRating
        } else {
            getBinding().imdb.hide()
        }

        // This badge is always hidden.
        getBinding().kinopoisk.hide()

        getBinding().story.text = video!!.story

        if (video!!.serial && !video!!.seasons.isNullOrEmpty()) {
            getBinding().seasons.show()
            getBinding().divider3.show()
            setupSeasons()
        } else {
            getBinding().seasons.hide()
            getBinding().divider3.hide()
        }
        if (!video!!.people.isNullOrEmpty()) {
            getBinding().persons.show()
            setupPersons()
        } else {
            getBinding().persons.hide()
        }
        if (!video!!.recommended.isNullOrEmpty()) {
            getBinding().recommendedTitle.show()
            getBinding().recommended.show()
            setupRecommended()
        } else {
            getBinding().recommendedTitle.hide()
            getBinding().recommended.hide()
        }

        // The divider shows when either people or recommendations exist.
        if (!video!!.people.isNullOrEmpty()) {
            getBinding().divider4.show()
        } else if (!video!!.recommended.isNullOrEmpty()) {
            getBinding().divider4.show()
        } else {
            getBinding().divider4.hide()
        }

        if (!video!!.screenshots.isNullOrEmpty()) {
            getBinding().divider6.show()
            getBinding().screenshotsTitle.show()
            getBinding().screenshots.show()
            setupScreenshots()
        } else {
            getBinding().divider6.hide()
            getBinding().screenshotsTitle.hide()
            getBinding().screenshots.hide()
        }

        Logger.log("video ${video!!.title}, shouldC ${video!!.shouldContinue}, watched ${video!!.watched}")
        // The continue bar shows when the film is marked to continue or a continue episode exists.
        // The episode's duration and watched values win over the film's.
        if (video!!.shouldContinue == true || video!!.continueEpisode != null) {
            val primaryColor = AppSettings.primaryColor
            getBinding().seekbar.setProgressColor(primaryColor)
            getBinding().seekbar.setKnobColor(primaryColor)
            getBinding().seekbar.max = video!!.continueEpisode?.duration ?: video!!.duration ?: 0
            getBinding().seekbar.progress = video!!.continueEpisode?.watched ?: (video!!.watched ?: 0)

            val watched = video!!.continueEpisode?.watched ?: (video!!.watched ?: 0)
            // Watched seconds are shown as hh:mm:ss, so 3725 gives 01:02:05. Hours wrap at 24.
            val s = watched % 60
            val m = watched / 60 % 60
            val h = watched / 3600 % 24
            var continueHint = String.format("%02d:%02d:%02d", h, m, s)
            // For a series with valid indices, a one-based prefix is added, for example "s1e3
            // 00:12:40".
            if (video!!.serial && video!!.continueSeasonIdx >= 0 && video!!.continueEpisodeIdx >= 0) {
                continueHint = "s" + (video!!.continueSeasonIdx + 1) + "e" + (video!!.continueEpisodeIdx + 1) + " " + continueHint
            }
            getBinding().continueHint.text = continueHint
            getBinding().seekbar.show()
            getBinding().continueHint.show()
        } else {
            getBinding().seekbar.hide()
            getBinding().continueHint.hide()
        }

        setupChannelLogo()

        setupDownloadState()
    }

    /**
     * Changes the dislike locally before calling the view model. Moving from a like to a dislike
     * lowers likes (never below 0) and raises dislikes, then calls voteDown.
     */
    private fun onDislikeClick() {
        if (viewModel.getUser() == null) {
            Toast.makeText(requireContext(), R.string.need_auth, Toast.LENGTH_LONG).show()
            return
        }
        val currentVideo = video ?: return
        if (currentVideo.vote != -1) {
            getBinding().likeIcon.setImageResource(R.drawable.baseline_thumb_up_24)
            getBinding().dislikeIcon.setImageResource(R.drawable.baseline_thumb_down_x_24)
            if (currentVideo.vote == 1) {
                val likes = (currentVideo.like ?: 0L) - 1L
                currentVideo.like = if (likes < 0L) 0L else likes
                getBinding().likeCount.text = currentVideo.like.toString()
            }
            currentVideo.dislike = (currentVideo.dislike ?: 0L) + 1L
            getBinding().dislikeCount.text = currentVideo.dislike.toString()
            currentVideo.vote = -1
            viewModel.voteDown(currentVideo)
            return
        }
        // Pressing dislike again clears the vote, lowers dislikes and calls voteUp.
        currentVideo.vote = 0
        currentVideo.dislike = (currentVideo.dislike ?: 0L) - 1L
        getBinding().dislikeCount.text = currentVideo.dislike.toString()
        getBinding().dislikeIcon.setImageResource(R.drawable.baseline_thumb_down_24)
        viewModel.voteUp(currentVideo)
    }

    /**
     * Changes the like locally before calling the view model. Moving from a dislike to a like
     * lowers dislikes (never below 0) and raises likes; pressing like again clears the vote and
     * calls voteDown.
     */
    private fun onLikeClick() {
        if (viewModel.getUser() == null) {
            Toast.makeText(requireContext(), R.string.need_auth, Toast.LENGTH_LONG).show()
            return
        }
        val currentVideo = video ?: return
        if (currentVideo.vote != 1) {
            getBinding().likeIcon.setImageResource(R.drawable.baseline_thumb_up_x_24)
            getBinding().dislikeIcon.setImageResource(R.drawable.baseline_thumb_down_24)
            if (currentVideo.vote == -1) {
                val dislikes = (currentVideo.dislike ?: 0L) - 1L
                currentVideo.dislike = if (dislikes < 0L) 0L else dislikes
                getBinding().dislikeCount.text = currentVideo.dislike.toString()
            }
            currentVideo.like = (currentVideo.like ?: 0L) + 1L
            getBinding().likeCount.text = currentVideo.like.toString()
            currentVideo.vote = 1
            viewModel.voteUp(currentVideo)
            return
        }
        currentVideo.vote = 0
        currentVideo.like = (currentVideo.like ?: 0L) - 1L
        getBinding().likeCount.text = currentVideo.like.toString()
        getBinding().likeIcon.setImageResource(R.drawable.baseline_thumb_up_24)
        viewModel.voteDown(currentVideo)
    }

    /**
     * Flips the favourite flag locally and swaps the icon before calling the view model. A null
     * flag counts as not a favourite.
     */
    private fun onFavoriteClick() {
        if (viewModel.getUser() == null) {
            Toast.makeText(requireContext(), R.string.need_auth, Toast.LENGTH_LONG).show()
            return
        }
        val currentVideo = video ?: return
        val favorite = !(currentVideo.isFavorite ?: false)
        if (favorite) {
            getBinding().favIcon.setImageResource(R.drawable.baseline_bookmark_added_000_24)
            viewModel.addToFavorites(currentVideo)
        } else {
            getBinding().favIcon.setImageResource(R.drawable.baseline_bookmark_add_000_24)
            viewModel.removeFromFavorites(currentVideo)
        }
        video?.isFavorite = favorite
    }

    /**
     * Fades the loading overlay in or out. All three view-state observers use it.
     */
    fun showLoading(loading: Boolean) {
        if (loading) {
            getBinding().loading.fadeIn()
        } else {
            getBinding().loading.fadeOut()
        }
    }

    private fun openPersonVideos(person: People) {
        baseActivity.openPerson(person)
    }

    /**
     * When isPurchaseBlocked is true, a notice is shown instead. Otherwise the video is passed to
     * setTvodVideo before BuyTvodActivity is launched.
     */
    private fun buyTvod() {
        if (isPurchaseBlocked()) {
            ActionDialog(requireContext())
                .setTitleRes(R.string.purchase_unavailable)
                .setPositiveButton(R.string.dialog_understand)
                .show()
            return
        }
        val currentVideo = video ?: return
        viewModel.setTvodVideo(currentVideo)
        ActivityLauncher.launch(requireActivity(), Intent(requireContext(), BuyTvodActivity::class.java))
    }

    /**
     * A video that is not available sends the user to login when signed out, to purchase for TVOD,
     * or to plans otherwise. Playable videos launch the player through videoPlayerLauncher, so its
     * result updates the continue bar.
     */
    private fun onPlayClick() {
        val currentVideo = video ?: return
        // This condition is the same as available == false; a null value is treated as playable.
        if (currentVideo.available != true && currentVideo.available != null) {
            if (viewModel.getUser() == null) {
                baseActivity.openLogin()
            } else if (currentVideo.available == false && currentVideo.vod == "tvod") {
                Logger.log("play Purchase")
                buyTvod()
            } else {
                Logger.log("play Plans")
                baseActivity.openPlans()
            }
        } else {
            Logger.log("play Avaylable")
            val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
            intent.putExtra("video_id", currentVideo.id)
            intent.putExtra("trailer", false)
            intent.putExtra("type", currentVideo.mType)
            var episode: Episode? = null
            // A series resumes the continue episode when both indices are valid, otherwise it
            // plays the first episode of the first season. getOrNull yields no episode id for
            // stale indices.
            if (currentVideo.serial) {
                episode = if (currentVideo.continueSeasonIdx >= 0 && currentVideo.continueEpisodeIdx >= 0) {
                    currentVideo.seasons?.getOrNull(currentVideo.continueSeasonIdx)?.videos?.list?.getOrNull(currentVideo.continueEpisodeIdx)
                } else {
                    currentVideo.seasons?.firstOrNull()?.videos?.list?.firstOrNull()
                }
            }
            if (episode != null) {
                intent.putExtra("episode_id", episode.id)
            }
            videoPlayerLauncher.launch(intent)
        }
    }

    /**
     * Plays one episode from the season list. Unlike onPlayClick it sends no type extra, and an
     * unavailable video goes straight to plans.
     */
    private fun playEpisode(episode: Episode) {
        val currentVideo = video ?: return
        if (currentVideo.available != true && currentVideo.available != null) {
            baseActivity.openPlans()
        } else {
            val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
            intent.putExtra("video_id", currentVideo.id)
            intent.putExtra("episode_id", episode.id)
            intent.putExtra("trailer", false)
            videoPlayerLauncher.launch(intent)
        }
    }

    /**
     * Rebuilds the download button from downloadItems and the current season. It is hidden when
     * the season has no downloadable episodes. Otherwise it shows downloaded, downloading, queued
     * or download, with the season title on a second line, and is wired to the matching menu or
     * action.
     */
    fun updateDownloadButton() {
        val currentVideo = video ?: return
        var item: DownloadItem? = null
        if (season != null) {
            val downloadable = season?.videos?.list?.filter { it.canDownload() }
            if (downloadable.isNullOrEmpty()) {
                getBinding().download.hide()
                // The empty listener replaces the previous action, so the hidden button keeps no
                // stale handler.
                getBinding().download.setOnClickListener { }
                return
            }
        }
        // The button is shown here but never hidden here when canDownload is false. Its starting
        // visibility is set in setupDownloadState.
        if (currentVideo.canDownload()) {
            getBinding().download.show()
        }
        getBinding().download.alpha = 1f

        // Season titles longer than 15 characters keep their first 15 characters plus "...".
        val seasonTitle = if (season != null && season!!.title.length > 15) {
            season!!.title.substring(0, 15) + "..."
        } else {
            season?.title ?: ""
        }
        val seasonSuffix = if (season != null) "\n" + seasonTitle else ""

        if (!currentVideo.serial) {
            // A film's entry is matched by its video id with episode id 0.
            item = downloadItems.firstOrNull { it.videoId == currentVideo.id && it.episodeId == 0L }
        } else if (!currentVideo.seasons.isNullOrEmpty() && season != null) {
            val ids = season!!.videos?.list?.map { it.id } ?: emptyList()
            // Only entries of this series whose episode belongs to the visible season are counted.
            val serialItems = downloadItems.filter { it.videoId == currentVideo.id && it.episodeId > 0L }
            var loading = 0
            var queued = 0
            var loaded = 0
            for (downloadItem in serialItems) {
                if (downloadItem.state == DownloadItemState.QUEUED && ids.contains(downloadItem.episodeId)) {
                    queued++
                } else if (downloadItem.state == DownloadItemState.LOADED && ids.contains(downloadItem.episodeId)) {
                    loaded++
                } else if (downloadItem.state == DownloadItemState.LOADING && ids.contains(downloadItem.episodeId)) {
                    loading++
                }
            }
            // a summary item stands for the whole season
            if (loading > 0) {
                // The summary item is built only for its state, which is the only field read
                // below.
                item = DownloadItem(viewModel.getUser()?.id ?: 0, currentVideo.id, 1L, "", DownloadItemState.LOADING, null)
            } else if (queued > 0) {
                item = DownloadItem(viewModel.getUser()?.id ?: 0, currentVideo.id, 1L, "", DownloadItemState.QUEUED, null)
            } else if (loaded > 0 && loaded == ids.size) {
                item = DownloadItem(viewModel.getUser()?.id ?: 0, currentVideo.id, 1L, "", DownloadItemState.LOADED, null)
            }
        }

        if (item != null) {
            when (item.state) {
                DownloadItemState.LOADED -> {
                    getBinding().icDownload.setImageResource(R.drawable.ic_downloaded)
                    getBinding().downloadText.text = getString(R.string.downloaded) + seasonSuffix
                    getBinding().icDownload.show()
                    getBinding().downloadProgress.hide()
                    downloading = false
                    getBinding().download.setOnClickListener {
                        showDownloadMenu(getBinding().download, null)
                    }
                }
                DownloadItemState.LOADING -> {
                    getBinding().icDownload.hide()
                    getBinding().downloadProgress.show()
                    getBinding().downloadText.text = getString(R.string.downloading) + seasonSuffix
                    downloading = true
                    getBinding().download.setOnClickListener {
                        showEpisodeMenu(getBinding().download, null)
                    }
                }
                DownloadItemState.QUEUED -> {
                    getBinding().icDownload.setImageResource(R.drawable.ic_queued)
                    getBinding().downloadText.text = getString(R.string.downloading) + seasonSuffix
                    getBinding().icDownload.show()
                    getBinding().downloadProgress.hide()
                    getBinding().download.setOnClickListener {
                        onQueuedClick(currentVideo)
                    }
                    downloading = false
                }
                else -> {}
            }
        } else {
            getBinding().icDownload.setImageResource(R.drawable.ic_download)
            getBinding().downloadText.text = getString(R.string.download) + seasonSuffix
            getBinding().icDownload.show()
            getBinding().downloadProgress.hide()
            getBinding().download.setOnClickListener {
                downloadFromSeasons(currentVideo, null)
            }
            downloading = false
        }
    }

    /**
     * Cancels queued downloads. For a series with a season, each episode's removal is posted in
     * 100 ms steps (100, 200, 300 ms and so on), and episodes already completed are skipped. Films
     * remove their single link.
     */
    private fun onQueuedClick(video: Video) {
        val sh = DownloadUtil.getDownloadTracker(requireContext())
        if (video.serial) {
            if (season != null) {
                val ids = season!!.videos?.list?.map { it.id } ?: emptyList()
                val handler = Handler(Looper.getMainLooper())
                // The application context is captured because the delayed tasks can run after this
                // fragment has left its activity.
                val appContext = requireContext().applicationContext
                // spread the requests so they are not all sent at once
                ids.forEachIndexed { index, episodeId ->
                    handler.postDelayed({
                        val link = viewModel.getRepo().getLink(video.id, episodeId)
                        if (link != null && sh.getDownload(Uri.parse(link))?.state != Download.STATE_COMPLETED) {
                            sh.removeDownload(appContext, link)
                        }
                    }, index * 100L + 100)
                }
                return
            }
        }
        val link = viewModel.getRepo().getLink(video.id, 0L)
        if (link != null) {
            sh.removeDownload(requireContext(), link)
        } else {
            Toast.makeText(requireContext(), "Link is NULL", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fades the title and toolbar background in between 300 and 600 px of scroll; a scrollY of 450
     * gives alpha 0.5. The toolbar background's alpha never goes above 0.8.
     */
    private fun onScrollChanged() {
        val scrollY: Int = getBinding().scrollView.scrollY
        val alpha: Float = if (scrollY in 300..600) (scrollY - 300).toFloat() / 300 else if (scrollY > 600) 1f else 0f
        getBinding().title.alpha = alpha
        getBinding().toolbarBg.alpha = if (alpha <= 0.8f) alpha else 0.8f
    }

    /**
     * Picks the audio track. With no audio list the code "uk" is used. A single entry uses its own
     * code. Several entries, or an empty list, open a dialog so the user can choose.
     */
    private fun requestDownload(video: Video, episode: Episode?, bitrates: DownloadBitrates) {
        if (bitrates.audio == null) {
            viewModel.download(video, episode, season, "uk")
        } else if (bitrates.audio!!.size == 1) {
            viewModel.download(video, episode, season, bitrates.audio!!.first().langCode)
        } else {
            DownloadAudioDialog.create(bitrates.audio!!) { audio: DownloadBitrateAudio ->
                viewModel.download(video, episode, season, audio.langCode)
            }.show(requireActivity().supportFragmentManager, null)
        }
    }

    /**
     * A channel video (channel id above 0) shows its channel image at 48 dp, or hides the logo
     * until that channel is known. Three named sources show a bundled logo at 96 dp. Anything else
     * hides the logo.
     */
    private fun setupChannelLogo() {
        if (video == null) return
        if ((video?.channel ?: 0) > 0) {
            val layoutParams = getBinding().contentLogo.layoutParams
            layoutParams.width = 48.dpToPx()
            getBinding().contentLogo.layoutParams = layoutParams
            getBinding().contentLogo.adjustViewBounds = false

            val channel: Channel? = viewModel.getChannel(video!!.channel!!)
            if (channel != null) {
                Glide.with(this).load(channel.image).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.logo).error(R.drawable.logo).fallback(R.drawable.logo).into(getBinding().contentLogo)
                getBinding().contentLogo.fadeIn()
            } else {
                getBinding().contentLogo.hide()
            }
        } else if (video?.source == "megogo" || video?.source == "viasat" || video?.source == "disney") {
            val layoutParams = getBinding().contentLogo.layoutParams
            layoutParams.width = 96.dpToPx()
            getBinding().contentLogo.layoutParams = layoutParams
            getBinding().contentLogo.setImageResource(if (video!!.source == "megogo") R.drawable.megogo else if (video!!.source == "disney") R.drawable.disney else R.drawable.viasat)
            getBinding().contentLogo.adjustViewBounds = true
            getBinding().contentLogo.show()
        } else {
            getBinding().contentLogo.hide()
        }
    }

    /**
     * Runs on every updateUi. The previous collector job is cancelled, three new collectors start,
     * and the bitrates and links observers are removed before being added again, so each one is
     * attached once.
     */
    private fun setupDownloadState() {
        val currentVideo = video ?: return
        getBinding().download.visibility = if (currentVideo.canDownload()) View.VISIBLE else View.GONE

        downloadJob?.cancel()
        downloadJob = viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.getRepo().observeDownloads().collectLatest { items ->
                    downloadItems = items
                    updateDownloadButton()
                }
            }
            launch {
                viewModel.getRepo().observeProgress().collectLatest { progress ->
                    if (downloading) {
                        getBinding().downloadProgress.setProgress(progress)
                    }
                }
            }
            // Errors are one-shot events, so a later redraw does not show an old error again.
            launch {
                viewModel.getRepo().observeError.collectLatest { error ->
                    error.getContentIfNotHandled()?.let { showErrorMessage(it.message) }
                }
            }
        }
        viewModel.observeBitrates().removeObservers(viewLifecycleOwner)
        viewModel.observeBitrates().observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    showLoading(false)
                    // getContentIfNotHandled gives the bitrates only once, so observing again
                    // after a redraw does not repeat the audio step.
                    val bitrates = it.data.getContentIfNotHandled()
                    if (bitrates != null) {
                        // The episode is read back from the view model, not from this fragment.
                        requestDownload(video!!, viewModel.getDownloadEpisode(), bitrates)
                    }
                }
                is ViewState.Loading -> showLoading(it.loading)
                is ViewState.Error -> {
                    showLoading(false)
                    showErrorMessage(it.apiError.message)
                }
            }
        }
        viewModel.observeLinks().removeObservers(viewLifecycleOwner)
        viewModel.observeLinks().observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    showLoading(false)
                    // The links are consumed once, so a redraw never starts the same download
                    // twice.
                    val links = it.data.getContentIfNotHandled()
                    if (links != null) {
                        downloadWithLinks(video!!, viewModel.getDownloadEpisode(), links)
                    }
                }
                is ViewState.Loading -> showLoading(it.loading)
                is ViewState.Error -> {
                    showLoading(false)
                    showErrorMessage(it.apiError.message)
                }
            }
        }
    }

    /**
     * Binds PersonItem rows; the click callback receives the person, not a position.
     */
    private class PersonAdapter(
        private val items: List<PersonItem>,
        private val onPersonClick: (People) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)
            return PersonViewHolder(view, onPersonClick)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PersonViewHolder).bind(items[position])
        }
    }

    /**
     * Keeps the type title of the first visible person group pinned to the left edge.
     */
    class StickyHeaderDecoration : RecyclerView.ItemDecoration() {
        /**
         * The heading image currently pinned at the left. It is replaced only while the first
         * child's heading has reached the left edge.
         */
        private var bitmap: Bitmap? = null
        private var headerY = 0f
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var spacing = 8.dpToPx()

        /**
         * Runs on every frame. It resets all heading alphas, snapshots the first child's heading
         * and draws the pinned copy at the left. When the next group's heading comes within the
         * copy's width, the copy shifts left by that overlap plus spacing, so it is pushed out.
         */
        override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
            val holders = recyclerView.children
                .map { recyclerView.getChildViewHolder(it) }
                .filter { it is PersonViewHolder }
            for (holder in holders) {
                (holder as PersonViewHolder).typeView?.alpha = 1f
            }
            val first = holders.firstOrNull() as PersonViewHolder?
            val firstVisible = holders.firstOrNull { (it?.itemView?.x ?: 0f) >= 0f } as PersonViewHolder?
            val typeBitmap = first?.typeView?.drawToBitmap()
            val firstX = (first?.itemView?.x ?: 0f) + (first?.typeView?.x ?: 0f)
            val nextX = (firstVisible?.itemView?.x ?: 0f) + (firstVisible?.typeView?.x ?: 0f)
            // A new snapshot is taken the first time, or once the first child's heading reaches x
            // 0. headerY is read from that child.
            if ((bitmap == null || firstX <= 0f) && typeBitmap != null) {
                bitmap = typeBitmap
                headerY = first!!.itemView.y
            }
            val width = bitmap?.width?.toFloat() ?: 0f
            // push the pinned title out when the next group's title reaches it
            val left = if (!(nextX > width) && !(nextX <= 0f)) nextX - width - spacing else 0f
            // The first child's own heading is hidden once it reaches the left edge, so only the
            // pinned copy shows.
            first?.typeView?.alpha = if (firstX <= 0f) 0f else 1f
            bitmap?.let {
                canvas.drawBitmap(it, left, headerY, paint)
            }
        }
    }

    /**
     * `type` holds the heading text shown above this person, or null when the person continues a
     * group.
     */
    data class PersonItem(val type: String?, val person: People)

    /**
     * typeView is non-null only for rows that carry a heading. The sticky decoration reads it to
     * find where groups start.
     */
    class PersonViewHolder(itemView: View, private val onPersonClick: (People) -> Unit) : RecyclerView.ViewHolder(itemView) {
        var typeView: TextView? = null
            private set

        fun bind(item: PersonItem) {
            if (item.type != null) {
                typeView = itemView.findViewById(R.id.type)
                typeView?.text = item.type
            } else {
                // A recycled row's text is cleared before its reference is dropped.
                typeView?.text = ""
                typeView = null
            }
            itemView.setOnClickListener { onPersonClick(item.person) }
            itemView.findViewById<TextView>(R.id.name).text = item.person.name
        }
    }

    /**
     * Shows one image per screenshot URL.
     */
    private class ScreenshotAdapter(private val items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_screenshots, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ViewHolder).bind(items[position])
        }

        private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @SuppressLint("ClickableViewAccessibility")
            fun bind(url: String) {
                itemView.findViewById<ImageView>(R.id.screenshot).loadImage(url)
            }
        }
    }

    /**
     * Creates one SeasonFragment per season. Each starts collapsed and gets the shared interaction
     * callback. Fields are set directly on the fragment, not passed as arguments.
     */
    class SeasonsAdapter(
        fragment: Fragment,
        private val list: List<SeriesSeason>,
        private val videoId: Long,
        private val interaction: SeasonFragment.EpisodeInteraction
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            val fragment = SeasonFragment()
            fragment.videoId = videoId
            fragment.expanded = false
            fragment.season = list[position]
            fragment.interaction = interaction
            return fragment
        }

        override fun getItemCount(): Int = list.size
    }
}
