/*
 * Screen for a downloaded series: it loads the series by videoId and shows one pager page and one
 * tab per season. It closes the activity when the video is missing and navigates back when no
 * seasons remain. The page callback keeps selectedSeason in step with the pager. Tapping the
 * content layout asks for confirmation, then deletes that season's episodes in the repository and
 * the download tracker, and reloads about a second later. Tapping an episode opens the player in
 * offline mode.
 */
package app.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import downloads.DownloadUtil
import app.player.setupToolbar
import app.state.AppSettings
import dialogs.ActionDialog
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.VideoPlayerActivity
import ua.lormelor.lormelor.databinding.FragmentDownloadedEpisodesBinding
import ua.lormelor.lormelor.fragments.vod.SeasonFragment
import ua.lormelor.lormelor.fragments.vod.VideoDetailFragment
import ua.lormelor.lormelor.viewmodels.DownloadViewModel

class FragmentComponent : HiltFragment() {

    companion object {
        /**
         * The id is written straight to the field of the new instance rather than into an
         * arguments bundle.
         */
        fun newInstance(id: Long): FragmentComponent {
            return FragmentComponent().apply {
                videoId = id
            }
        }
    }

    /**
     * Stays 0 unless newInstance set it.
     */
    private var videoId: Long = 0
    private var binding: FragmentDownloadedEpisodesBinding? = null
    /**
     * Null until the pager reports a scroll, and onDownloadClick does nothing while it is null.
     */
    private var selectedSeason: SeriesSeason? = null
    private val viewModel: DownloadViewModel by viewModels()
    private var seasons: List<SeriesSeason> = emptyList()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // position is the page currently at the left edge, so mid-swipe this can still name
            // the previous season.
            selectedSeason = seasons[position]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadedEpisodesBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The callback is removed before binding is cleared, because binding is needed to reach
        // the pager.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.contentLayout.setOnClickListener(::onDownloadClick)

        // Starts the load whose results arrive through selectedVideo and seriesSeasons, observed
        // below.
        viewModel.loadSerial(videoId)

        viewModel.selectedVideo.observe(viewLifecycleOwner) { v ->
            if (v != null) {
                setToolbarTitle(v)
            } else {
                // A null video shows a short message and finishes the hosting activity.
                Toast.makeText(requireContext(), "video not fount", Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
        }

        // The list is stored so the page callback can index it, and the pager and tabs are rebuilt
        // on each emission.
        viewModel.seriesSeasons.observe(viewLifecycleOwner) { seasons ->
            this.seasons = seasons
            setupPager(seasons)
            // After a reload where every season was deleted, the user is sent back.
            if (seasons.isEmpty()) {
                requireActivity().onBackPressed()
            }
        }

        binding!!.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding!!.tabLayout.setTabTextColors(Color.GRAY, AppSettings.primaryColor)
        binding!!.tabLayout.setSelectedTabIndicatorColor(AppSettings.primaryColor)
    }

    private fun setupPager(seasons: List<SeriesSeason>) {
        val listener = object : SeasonFragment.EpisodeInteraction {
            override fun onDownload(episode: Episode) {}

            override fun onDeleteDownload(command: View, episode: Episode) {}

            override fun onEpisodeClick(episode: Episode) {
                startPlayer(episode)
            }

            override fun onCancelDownload(command: View, episode: Episode) {}
        }
        binding!!.viewPager.adapter = VideoDetailFragment.SeasonsAdapter(this, seasons, videoId, listener)
        // Tabs are generated from the pager pages, one per season, with titles from setTabTitle.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(seasons, tab, position)
        }.attach()
    }

    private fun setTabTitle(seasons: List<SeriesSeason>, tab: TabLayout.Tab, position: Int) {
        var title = seasons[position].title
        // Titles longer than 20 chars are cut. For example, a 25-char title becomes its first 20
        // chars plus "..." (23 chars).
        if (title.length > 20) {
            title = title.substring(0, 20) + "..."
        }
        tab.text = title
    }

    private fun setToolbarTitle(video: Video) {
        setupToolbar(binding!!.toolbar)
        binding!!.toolbar.title = video.title
    }

    private fun onDownloadClick(view: View) {
        selectedSeason?.let {
            ActionDialog(requireContext())
                .setTitleRes(R.string.dialog_downloaded_delete_season_title)
                .setMessageRes(R.string.dialog_downloaded_delete_season_message)
                .setPositiveButton(R.string.action_accept) { v -> deleteDownloads(v) }
                .setNegativeButton(R.string.action_cancel)
                .show()
        }
    }

    private fun deleteDownloads(view: View) {
        // Collects ids of every video in the selected season, and uses an empty list when no
        // season or list is present.
        val ids = selectedSeason?.videos?.list?.map { it.id } ?: emptyList()

        // The repository returns a value only when there is something to remove, and the download
        // tracker then gets that value.
        viewModel.downloadRepo.deleteEpisodes(videoId, ids)?.let {
            DownloadUtil.getDownloadTracker(requireContext()).removeDownload(requireContext(), it)
        }

        // Reload the season list shortly after the deletion
        Handler(Looper.getMainLooper()).postDelayed({ refreshDownloads() }, 1000)
    }

    /**
     * Reloading re-emits seriesSeasons, which rebuilds the pager or navigates back when it is
     * empty.
     */
    private fun refreshDownloads() {
        viewModel.loadSerial(videoId)
    }

    /**
     * The extras mark offline, non-trailer playback of the given episode within this series.
     */
    private fun startPlayer(episode: Episode) {
        Intent(requireContext(), VideoPlayerActivity::class.java).apply {
            putExtra("video_id", videoId)
            putExtra("episode_id", episode.id)
            putExtra("trailer", false)
            putExtra("is_offline", true)
            startActivity(this)
        }
    }
}
