/*
 * Shows the signed-in user's favorite channels from the shared HistoryViewModel in a grid whose
 * column count follows the screen width. refreshState is the one place that redraws the page, and
 * it picks between the login prompt and the channel list. It runs from a broadcast receiver for
 * favorite additions and removals, and from every Success value on the repository's event flow.
 * Both listeners start in onViewCreated and end with the view: the receiver in onDestroyView, the
 * collector with the view lifecycle scope. Tapping a channel hands it and its time to the main
 * activity for playback.
 */
package app.myvideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapters.ChannelCategoryAdapter
import app.player.fadeOut
import app.player.baseActivity
import app.player.mainActivity
import app.player.hide
import app.result.ViewState
import app.state.AppUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPageMyVideoContentBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.HistoryViewModel

class MyVideoFavoriteChannelsFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, and binding throws outside that window.
     */
    private var _binding: FragmentPageMyVideoContentBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the user, channel list and primary category are shared with other
     * fragments of the same activity.
     */
    private val viewModel: HistoryViewModel by activityViewModels()

    /**
     * Either of the two favorite actions registered below triggers a full refresh; the intent's
     * contents are never read.
     */
    private val favoritesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshState()
        }
    }

    private fun loadChannels() {
        showChannels(viewModel.getChannelList())
    }

    private fun registerFavoritesReceiver() {
        AppUtils.registerExportedReceiver(
            requireActivity(),
            favoritesReceiver,
            IntentFilter().apply {
                addAction("lormelor.Broadcast.ChannelAddedToFavorites")
                addAction("lormelor.Broadcast.ChannelRemovedFromFavorites")
            }
        )
    }

    /**
     * An empty list runs the empty-state UI and then carries on, so with a primary category the
     * adapter is still replaced by an empty one. Without a primary category the method returns
     * early and leaves the current adapter in place.
     */
    private fun showChannels(channels: List<Channel>) {
        val category: ChannelCategory

        if (channels.isEmpty()) {
            this.showEmptyState()
        }

        if (viewModel.getPrimaryCategory() == null){
            return
        } else {
            category = viewModel.getPrimaryCategory()!!
        }

        binding.itemList.adapter = ChannelCategoryAdapter (channels, category) { channel, time ->
            mainActivity.playChannel(channel, time)
        }
    }

    private fun showEmptyState(){
        binding.subtitleText.setText(R.string.page_channel_favorites_empty_text)
        binding.titleText.setText(R.string.page_channel_favorites_empty_title)

        binding.emptyContainer.fadeOut()
    }

    private fun showErrorState(){
        binding.emptyUi.setMessage(R.string.page_channel_authorize_error)
        binding.emptyUi.setButton(R.string.page_video_authorize_button) { mainActivity.openLogin() }

        binding.emptyUi.fadeOut()
    }

    private fun refreshState() {
        // With no user the list is cleared and the login prompt shown; otherwise the three
        // overlays are hidden first so a stale empty or error view does not sit above the freshly
        // loaded channels.
        if (viewModel.getUser() == null) {
            showChannels(emptyList())
            showErrorState()
        } else {
            binding.errorMessage.hide()
            binding.emptyContainer.hide()
            binding.emptyUi.hide()

            loadChannels()
        }
    }

    private fun configureGrid() {
        val displayMetrics = resources.displayMetrics
        val scaleFactor = resources.getDimension(R.dimen.channel_list_column_width).toInt()
        // Integer division floors the count: a 1080px width with a 320px column gives 3 columns. A
        // screen narrower than one column still gets 1.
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
        // Unregistered before the binding is nulled, because a late broadcast would call
        // refreshState and dereference binding.
        AppUtils.unregisterReceiverSafely(requireActivity(), favoritesReceiver)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureGrid()
        registerFavoritesReceiver()

        // Pull-to-refresh stays off here; updates arrive only through the broadcasts and the event
        // flow.
        binding.swipeRefresh.isEnabled = false

        viewLifecycleOwner.lifecycleScope.launch {
            // Only Success values cause a refresh and other states are ignored; the collection is
            // cancelled when the view lifecycle ends.
            viewModel.getAppRepo().eventFlow.collect { state ->
                if (state is ViewState.Success<*>) refreshState()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the column count for the new width, for example after rotation.
        configureGrid()
    }
}
