/*
 * Shows a signed-in user's watch history as a paged grid, or a not-authorized message when there
 * is no user. refreshContent chooses between the two and runs on swipe-to-refresh, on a Success
 * result from the main view model and on HISTORY bus events. For a user, showPagedHistory builds a
 * new paging adapter and lets the history view model feed it. A load-state listener on that
 * adapter then drives the delete button, the empty message and the loading view. Deleting one item
 * from its popup menu, or clearing everything after a confirmation dialog, rebuilds the paged list
 * once the view model reports completion.
 */
package app.myvideo

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.paging.LoadState
import app.adapters.VideoMoreListAdapter
import app.adapters.VideoWithMoreAdapter
import app.player.fadeIn
import app.player.baseActivity
import app.player.mainActivity
import app.player.hide
import app.player.show
import app.result.ViewState
import app.state.AppEventBus
import app.state.AppEventBus.EventName
import app.state.AppSettings
import dialogs.ActionDialog
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPageMyVideoHistoryBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.HistoryViewModel
import ua.lormelor.lormelor.viewmodels.MainViewModel

class MyVideoHistoryFragment2 : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws outside that window,
     * so callbacks that can outlive the view use binding?. instead.
     */
    private var binding: FragmentPageMyVideoHistoryBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Both view models are scoped to the hosting activity, so their instances are shared with
     * other fragments of that activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val historyViewModel: HistoryViewModel by activityViewModels()

    /**
     * Any item chosen from the popup deletes this video's history entry, and the paged list is
     * rebuilt when the view model calls back; returning true marks the click as handled.
     */
    private val deleteMenuItemClick = { video: Video, menuItem: MenuItem ->
        historyViewModel.deleteHistory(video.id) {
            showPagedHistory()
        }
        true
    }

    /**
     * The empty-state button performs a back navigation through the hosting activity.
     */
    private val emptyStateButtonClick = { _: View ->
        baseActivity.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPageMyVideoHistoryBinding.inflate(inflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Setup empty state
    private fun setupEmptyState() {
        requireBinding.emptyUi.setMessage(R.string.history_not_authorized)
        requireBinding.emptyUi.setButton(R.string.login_title, emptyStateButtonClick)

        requireBinding.emptyUi.fadeIn()
        // The delete button is hidden because the not-authorized state has nothing to clear.
        requireBinding.deleteButton.hide()
    }

    // Refresh content based on current state
    private fun refreshContent() {
        if (historyViewModel.getUser() == null) {
            // The plain list adapter with no items replaces any paged adapter still showing an
            // earlier user's history.
            setVideoList(emptyList())
            setupEmptyState()
            requireBinding.swipeRefresh.isEnabled = false
        } else {
            requireBinding.errorMessage.hide()
            requireBinding.emptyContainer.hide()
            requireBinding.emptyUi.hide()
            requireBinding.swipeRefresh.isEnabled = true
            // Error, empty and not-authorized views are hidden before reloading, and the
            // load-state listener shows the right one again.
            showPagedHistory()
        }
    }

    private fun setupGridLayout() {
        val width: Int = resources.displayMetrics.widthPixels
        val itemWidth: Int = resources.getDimension(R.dimen.itemWidth).toInt()
        // Integer division drops the remainder: 1080 px wide with 320 px items gives 3 columns. A
        // screen narrower than one item still gets 1.
        val spanCount = (width / itemWidth).coerceAtLeast(1)
        requireBinding.itemList.layoutManager = GridLayoutManager(requireContext(), spanCount)
    }

    /**
     * History is cleared only from the dialog's positive button; cancel just closes it.
     */
    private val clearButtonClick = { view: View ->
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_trash_stroke, -1)
            .setTitleRes(R.string.history_delete_title)
            .setPositiveButton(R.string.all_delete) { _ -> clearHistory(view) }
            .setNegativeButton(R.string.all_cancel)
            .show()
    }

    private fun clearHistory(view: View) {
        historyViewModel.clearHistory { showPagedHistory() }
    }

    private fun setVideoList(videos: List<Video>) {
        // Videos that can be continued come first
        val sortedVideos: List<Video> = videos.sortedWith(compareBy { it.shouldContinue != true })
        requireBinding.itemList.adapter = VideoMoreListAdapter(
            sortedVideos,
            AppSettings.showAds,
            mainActivity.deliveryClickListener,
            mainActivity.videoClickListener,
            { view, video, _ -> showItemMenu(view, video) }
        )
    }

    private fun showPagedHistory() {
        // Each call makes a fresh adapter, so the old adapter and its load-state listener are
        // dropped with it.
        val adapter = VideoWithMoreAdapter(
            mainActivity.deliveryClickListener,
            mainActivity.videoClickListener,
            { view, video, _ -> showItemMenu(view, video) }
        )
        historyViewModel.setupHistoryPagingSource(adapter)
        requireBinding.itemList.adapter = adapter
        requireBinding.emptyContainer.hide()

        adapter.addLoadStateListener { state ->
            if (state.source.refresh is LoadState.NotLoading && adapter.itemCount > 0) {
                binding?.deleteButton?.let { it.show() }
            }
            // The empty message needs three things at once: refresh finished, append at its end,
            // and zero items, so a page still loading never shows it.
            if (state.source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && adapter.itemCount == 0) {
                showEmptyStateMessage()
            }
            // The loading view follows the combined refresh state, while the checks above use the
            // source's own state.
            binding?.loadingView?.setLoading(state.refresh is LoadState.Loading)
        }
    }

    private fun setupSwipeRefresh() {
        requireBinding.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
        // The pull must travel a third of the screen height, for example 640 px on a 1920 px tall
        // screen.
        val distanceToTriggerSync: Int = resources.displayMetrics.heightPixels / 3
        requireBinding.swipeRefresh.setDistanceToTriggerSync(distanceToTriggerSync)
    }

    private fun onSwipeRefresh() {
        // The swipe spinner stops at once; progress is shown by the loading view instead.
        requireBinding.swipeRefresh.isRefreshing = false
        refreshContent()
    }

    private fun showEmptyStateMessage() {
        // Load-state callbacks can arrive after the view is destroyed, so this returns early when
        // there is no binding.
        if (binding == null) return
        requireBinding.subtitleText.setText(R.string.history_empty_text)
        requireBinding.titleText.setText(R.string.history_empty_title)
        requireBinding.emptyContainer.fadeIn()
        requireBinding.deleteButton.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupGridLayout()
        setupSwipeRefresh()

        requireBinding.deleteButton.applyInvertedStyle()
        requireBinding.deleteButton.setOnClickListener(clearButtonClick)

        mainViewModel.resultLiveData.observe(viewLifecycleOwner) { viewState ->
            if (viewState is ViewState.Success) {
                // Any Success from the main view model reloads the history, whatever the result
                // contained.
                refreshContent()
            }
        }

        AppEventBus.observe(viewLifecycleOwner) { event ->
            if (event.name == EventName.HISTORY) {
                refreshContent()
            }
        }
    }

    private fun showItemMenu(view: View, video: Video) {
        val popup = PopupMenu(requireContext(), view)
        popup.menuInflater.inflate(R.menu.my_video_item_more, popup.menu)
        popup.setOnMenuItemClickListener { deleteMenuItemClick(video, it) }
        popup.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The screen width can change with the configuration, so the column count is recomputed.
        setupGridLayout()
    }
}
