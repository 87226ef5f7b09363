/*
 * Shows up to 21 channels from the activity-scoped HistoryViewModel in a grid whose column count
 * follows the screen width. The view binding lives from onCreateView to onDestroyView.
 * onViewCreated fills the list, sets up the grid and registers a receiver that rebuilds the
 * adapter when a top-channels or adult-filter broadcast arrives. Tapping a channel is passed to
 * mainActivity.openChannel.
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
import app.adapters.ChannelCategoryAdapter
import app.player.mainActivity
import app.state.registerExportedReceiver
import app.state.unregisterReceiverSafely
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPageMyVideoContentBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.HistoryViewModel

class HistoryFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and every !! on it assumes a live
     * view.
     */
    private var binding: FragmentPageMyVideoContentBinding? = null
    private val historyViewModel by activityViewModels<HistoryViewModel>()
    private val topChannelsReceiver = TopChannelsReceiver()

    /**
     * Either registered action triggers a full adapter rebuild, and the context and intent
     * contents are ignored.
     */
    private inner class TopChannelsReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshChannels()
        }
    }

    private fun refreshChannels() {
        bindAdapter()
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction("lormelor.Broadcast.TopChannelsUpdated")
        filter.addAction("lormelor.Broadcast.HideAdultChanged")
        requireActivity().registerExportedReceiver(topChannelsReceiver, filter)
    }

    private fun bindAdapter() {
        // Builds a fresh adapter from the view model's current list, capped at 21 entries, so a
        // list of 30 shows its first 21. The primary category is force-unwrapped, so a null
        // category throws here.
        val channels = historyViewModel.getAllChannels().take(21)
        binding!!.itemList.adapter = ChannelCategoryAdapter(
            channels,
            historyViewModel.getPrimaryCategory()!!
        ) { v, i -> mainActivity.openChannel(v, i) }
    }

    private fun updateSpanCount() {
        // Columns = screen width / category width, floored; e.g. 1920 / 300 gives 6. A category
        // wider than the screen still gets 1 column.
        val spanCount = (resources.displayMetrics.widthPixels / resources.getDimension(R.dimen.tv_category_width).toInt()).coerceAtLeast(1)
        // A new layout manager replaces the old one, so a configuration change recomputes the
        // columns without rebuilding the adapter.
        binding!!.itemList.layoutManager = GridLayoutManager(requireContext(), spanCount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPageMyVideoContentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The receiver is unregistered before binding is cleared, so a late broadcast cannot reach
        // the binding!! in bindAdapter after the view is gone.
        requireActivity().unregisterReceiverSafely(topChannelsReceiver)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAdapter()
        updateSpanCount()
        registerReceiver()
        // Pull-to-refresh is switched off, so the list changes only through the registered
        // broadcasts.
        binding!!.swipeRefresh.isEnabled = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
    }
}
