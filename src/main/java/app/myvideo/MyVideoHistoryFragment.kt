/*
 * Shows the user's favorite videos in a grid, fed by the favorite-status LiveData of the
 * activity-scoped HistoryViewModel. reloadVideos picks the path: without a user it shows the login
 * prompt and disables pull-to-refresh, otherwise it hides the overlays and asks the view model to
 * update favorites. That result comes back through the status observer, which alone sets the list,
 * the empty state, the error text and the loading indicator. Loads start on view creation, on
 * every resume, on swipe, and on USER or FAVORITE events from AppEventBus.
 */
package app.myvideo

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.adapters.VideoMoreListAdapter
import app.player.fadeOut
import app.player.mainActivity
import app.player.hide
import app.result.ViewState
import app.state.AppEventBus
import app.state.AppSettings
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPageMyVideoContentBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.HistoryViewModel

class MyVideoHistoryFragment : Fragment() {

    private var _binding: FragmentPageMyVideoContentBinding? = null
    private val binding get() = _binding!!
    private val viewModel: HistoryViewModel by activityViewModels()

    private fun showVideos(videos: List<Video>) {
        // AppSettings.showAds is read on each call, so every new adapter picks up the current
        // value; the third argument of the item-menu callback is ignored.
        binding.itemList.adapter = VideoMoreListAdapter (videos,
            AppSettings.showAds,
            mainActivity.deliveryClickListener,
            mainActivity.videoClickListener)  { view, video, _ -> showVideoMenu(view, video) }
    }

    private fun showEmptyState(){
        binding.subtitleText.setText(R.string.page_video_favorites_empty_text)
        binding.titleText.setText(R.string.page_video_favorites_empty_title)

        binding.emptyContainer.fadeOut()
    }

    private fun showErrorState(){
        binding.emptyUi.setMessage(R.string.page_video_authorize_error)
        binding.emptyUi.setButton(R.string.page_video_authorize_button) { mainActivity.openLogin() }

        binding.emptyUi.fadeOut()
    }

    /**
     * Choosing any item in this menu removes the video from favorites. The loading indicator
     * turned on here is turned off only in the status observer's Success and Error branches.
     */
    private fun showVideoMenu(view: View, video: Video) {
        val popup = PopupMenu(requireContext(), view)
        popup.menuInflater.inflate(R.menu.menu_channel_favorite, popup.menu)

        popup.setOnMenuItemClickListener {
            binding.loadingView.setLoading(true)
            viewModel.removeVideoFromFavorite(video)
            true
        }

        popup.show()
    }

    /**
     * force is passed straight to updateFavorite: view creation and resume pass true, while user
     * or favorite events pass false.
     */
    private fun reloadVideos(force: Boolean) {
        if (viewModel.getUser() == null) {
            showVideos(emptyList())
            showErrorState()
            showVideos(emptyList())
            // With swipe disabled, no pull can call updateFavorite while the user is null.
            binding.swipeRefresh.isEnabled = false
        } else {
            binding.emptyContainer.hide()
            binding.errorMessage.hide()
            binding.emptyUi.hide()
            viewModel.updateFavorite(force)
            binding.swipeRefresh.isEnabled = true
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once; progress is shown instead by loadingView
            // through the status observer.
            binding.swipeRefresh.isRefreshing = false
            viewModel.updateFavorite(false)
        }
        // The pull distance is a third of the screen height, for example 640px on a 1920px-high
        // screen.
        binding.swipeRefresh.setDistanceToTriggerSync(resources.displayMetrics.heightPixels / 3)
    }

    private fun configureGrid() {
        val displayMetrics = resources.displayMetrics
        val scaleFactor = resources.getDimension(R.dimen.channel_list_column_width).toInt()
        val columns = (displayMetrics.widthPixels / scaleFactor).coerceAtLeast(1)
        binding.itemList.layoutManager = GridLayoutManager(requireContext(), columns)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPageMyVideoContentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment and forces a fresh load.
        reloadVideos(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reloadVideos(true)
        configureGrid()
        setupSwipeRefresh()

        // A change of user reloads without force, which switches between the login prompt and the
        // list.
        AppEventBus.observe(this.viewLifecycleOwner) { event ->
            if (event.name == AppEventBus.EventName.USER) {
                reloadVideos(false)
            }
        }

        // Observed with the view lifecycle, so updates stop at onDestroyView and never touch the
        // cleared binding.
        viewModel.getFavoriteStatus().observe(this.viewLifecycleOwner) { response ->
            when (response) {
                is ViewState.Success<List<Video>> -> {
                    showVideos(response.data)

                    // The empty list is still set as the adapter first, so the empty state shows
                    // over an empty grid.
                    if (response.data.isEmpty()) {
                        showEmptyState()
                    }

                    binding.loadingView.setLoading(false)
                }

                is ViewState.Loading -> {
                    // Mirrors the loading flag exactly, so a Loading value carrying false also
                    // hides the indicator.
                    binding.loadingView.setLoading(response.loading)
                }
                is ViewState.Error -> {
                    // A 401 status is treated as signed out: the list is emptied and the login
                    // prompt shown instead of the API message.
                    if (response.apiError.status == 401) {
                        showVideos(emptyList())
                        showErrorState()
                        binding.loadingView.setLoading(false)
                    } else {
                        // Other errors show the API message text and leave the current list as it
                        // is.
                        binding.errorMessage.text = response.apiError.message
                        binding.errorMessage.fadeOut()
                        binding.loadingView.setLoading(false)
                    }
                }
            }
        }

        // A FAVORITE event, such as a removal made elsewhere, reloads the list without force.
        AppEventBus.observe(this.viewLifecycleOwner) { event ->
            if (event.name == AppEventBus.EventName.FAVORITE) {
                reloadVideos(false)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the column count from the new screen width.
        configureGrid()
    }
}
