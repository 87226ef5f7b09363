/*
 * Shows one channel category as a list inside a TV page: bindChannels builds a ChannelListAdapter
 * from the category's channels and puts it on the list, and it runs again whenever the favorites
 * contents change. The current channel comes from the activity-scoped TvViewModel, is stored in
 * selectedChannel, marked in the adapter and scrolled to. Only the favorites category gets drag
 * handling, an empty-list header, and rebinding on favorites broadcasts and FAVORITE bus events.
 * The broadcast receiver is registered in onViewCreated and unregistered in onDestroyView, so it
 * lives only as long as the view.
 */
package ua.lormelor.lormelor.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.state.AppEventBus
import app.state.AppSettings
import app.state.AppUtils
import touch.ChannelTouchCallback
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.databinding.ItemTvPageBinding
import ua.lormelor.lormelor.fragments.pages.ChannelListener
import ua.lormelor.lormelor.fragments.pages.PageTvOnlineFragment.ChannelListAdapter
import app.player.scrollToPositionIfNeed

class ChannelCategoryFragment : Fragment() {
    companion object {
        /**
         * Compared against category.id to switch on the favorites-only behavior in binding, bus
         * event handling and the receiver.
         */
        private const val FAVORITES_CATEGORY_ID = 90002L

        /**
         * Values are kept in plain fields, not in fragment arguments, so an instance made without
         * this factory has null category and interaction, and bindChannels then sets no adapter.
         */
        fun newInstance(
            category: ChannelCategory,
            interaction: ChannelListener,
            position: Int,
        ): ChannelCategoryFragment {
            val fragment = ChannelCategoryFragment()
            fragment.category = category
            fragment.interaction = interaction
            fragment.position = position
            return fragment
        }
    }

    private var category: ChannelCategory? = null
    private var interaction: ChannelListener? = null
    private var position: Int = 0

    private var _binding: ItemTvPageBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, while _binding is null.
     */
    private val binding get() = _binding!!

    private var touchHelper: ChannelTouchCallback? = null
    private var adapter: ChannelListAdapter? = null
    /**
     * Kept so that a rebuilt adapter can be marked with the channel chosen before the rebuild.
     */
    private var selectedChannel: Channel? = null

    private val viewModel by activityViewModels<TvViewModel>()

    private val favoritesReceiver = FavoritesReceiver()

    /**
     * Creates a new adapter on every call so the list reflects the category's current channels; it
     * can run many times for one view.
     */
    private fun bindChannels() {
        val category = category ?: return
        val interaction = interaction ?: return

        val channels = category.channels
        val adapter = ChannelListAdapter(channels, category, viewModel, interaction)
        this.adapter = adapter

        val list = binding.fragmentTvList
        list.adapter = adapter

        selectedChannel?.let { adapter.setSelectedChannel(it) }

        if (category.id == FAVORITES_CATEGORY_ID) {
            // Each rebind makes a new callback, so the previous one is switched off first and only
            // the newest stays enabled.
            touchHelper?.isEnabled = false
            val callback = ChannelTouchCallback(adapter)
            touchHelper = callback
            val touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(list)
            callback.isEnabled = true
        }

        // The header shows only for an empty favorites list: favorites with 0 channels gives
        // VISIBLE, while favorites with 3 channels or any other category gives GONE.
        binding.fragmentTvHeader.visibility = if (category.id != FAVORITES_CATEGORY_ID || channels.isNotEmpty()) View.GONE else View.VISIBLE
        binding.fragmentTvBack.setColorFilter(AppSettings.primaryColor)
    }

    private fun registerFavoritesReceiver() {
        val filter = IntentFilter()
        filter.addAction("lormelor.Broadcast.ChannelAddedToFavorites")
        filter.addAction("lormelor.Broadcast.ChannelRemovedFromFavorites")
        AppUtils.registerExportedReceiver(requireActivity(), favoritesReceiver, filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ItemTvPageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindChannels()

        val viewModelLiveData = viewModel.getCurrentChannelLiveData()
        viewModelLiveData.observe(viewLifecycleOwner) { channel ->
            channel?.let {
                adapter?.setSelectedChannel(it)
            }
            // Stored even when null, so a later rebind then marks no selection.
            selectedChannel = channel
            scrollToSelectedChannel()
        }

        registerFavoritesReceiver()

        val category = this.category
        if (category != null && category.id == FAVORITES_CATEGORY_ID) {
            AppEventBus.observe(viewLifecycleOwner) {
                val extras = it.data ?: return@observe
                if (it.name == AppEventBus.EventName.FAVORITE) {
                    // Skips the rebind when the change was sent from the page at this fragment's
                    // own position.
                    if (extras.getInt("from") != position) {
                        bindChannels()
                    }
                }
            }
        }
    }

    fun scrollToSelectedChannel() {
        val category = category
        val selectedChannel = selectedChannel
        if (category != null && selectedChannel != null) {
            // Gives -1 when channels is null or the channel is not in this category, and then
            // nothing scrolls.
            val position = category.channels?.indexOf(selectedChannel) ?: -1
            if (position >= 0) {
                val list = binding.fragmentTvList
                list.scrollToPositionIfNeed(position)
            }
        }
    }

    override fun onDestroyView() {
        val activity = requireActivity()
        // Paired with registerFavoritesReceiver in onViewCreated, and done before the binding is
        // cleared.
        AppUtils.unregisterReceiverSafely(activity, favoritesReceiver)

        super.onDestroyView()
        _binding = null
    }

    inner class FavoritesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            when (intent.action) {
                "lormelor.Broadcast.ChannelAddedToFavorites", "lormelor.Broadcast.ChannelRemovedFromFavorites" -> {
                    val category = category ?: return
                    if (category.id == FAVORITES_CATEGORY_ID) {
                        bindChannels()
                    }
                }
            }
        }
    }
}
