/*
 * Shows the user's purchased videos in a grid fed by the history view model's purchased-status
 * LiveData. onViewCreated requests the list right away, then again whenever a USER or HISTORY bus
 * event arrives. Each Loading, Success or Error state redraws the list, the loading indicator and
 * the empty message. The column count comes from the screen width and is recomputed on
 * configuration changes.
 */
package app.myvideo

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.adapters.VideoStripAdapter
import app.player.mainActivity
import app.player.hide
import app.player.show
import app.result.ViewState
import app.state.AppEventBus
import app.state.AppEventBus.EventName
import app.state.AppSettings
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPageMyVideoPurchasedBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.HistoryViewModel

class MyVideoPurchasedFragment : MyVideoBaseFragment() {
    /**
     * Valid only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentPageMyVideoPurchasedBinding? = null
    private val requireBinding get() = binding!!

    private val historyViewModel: HistoryViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPageMyVideoPurchasedBinding.inflate(inflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showVideoList(videos: List<Video>) {
        // A new adapter is installed on each state rather than updating the existing one.
        requireBinding.purchasedList.adapter = VideoStripAdapter(
            videos,
            AppSettings.showAds,
            true,
            mainActivity.deliveryClickListener,
            mainActivity.videoClickListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh is requested before observing; the result still arrives because LiveData
        // hands its latest value to a new observer.
        historyViewModel.refreshPurchased()

        AppEventBus.observe(viewLifecycleOwner) { event ->
            if (event.name == EventName.USER || event.name == EventName.HISTORY) {
                historyViewModel.refreshPurchased()
            }
        }

        historyViewModel.getPurchasedStatus().observe(viewLifecycleOwner) { viewState ->
            if (viewState is ViewState.Success) {
                requireBinding.loadingView.setLoading(false)
                showVideoList(viewState.data)
                // A successful but empty result still installs an empty adapter, then shows the
                // empty container.
                if (viewState.data.isEmpty()) {
                    requireBinding.emptyContainer.show()
                } else {
                    requireBinding.emptyContainer.hide()
                }
            } else if (viewState is ViewState.Loading) {
                requireBinding.loadingView.setLoading(true)
            } else if (viewState is ViewState.Error) {
                // On error the list is emptied, and the API error message replaces the
                // empty-container text.
                showVideoList(emptyList())
                requireBinding.loadingView.setLoading(false)
                requireBinding.emptyContainer.show()
                requireBinding.messageText.setText(viewState.apiError.message)
            }
        }

        updateGridLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGridLayout()
    }

    private fun updateGridLayout() {
        val width: Int = resources.displayMetrics.widthPixels
        val itemWidth: Int = resources.getDimension(R.dimen.itemWidth).toInt()
        // Integer division with a floor of one: 720 px wide with 320 px items gives 2 columns.
        val spanCount = (width / itemWidth).coerceAtLeast(1)
        requireBinding.purchasedList.layoutManager = GridLayoutManager(requireContext(), spanCount)
    }
}
