/*
 * Shows the favorite channel categories as tabbed pages in a pager below the player. The pager is
 * rebuilt by setupPager whenever the current category emits a non-null value or the main result
 * becomes a Success, so it can be rebuilt several times for one view. Page callbacks send playback
 * and favorite toggles to the main activity, and they save reordered favorites through the TV view
 * model before broadcasting a FAVORITE event. The binding exists only between onCreateView and
 * onDestroyView, and the observers are tied to the view lifecycle.
 */
package app.player.channels

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import app.player.mainActivity
import app.result.ViewState
import app.state.AppEventBus
import app.state.AppSettings
import ua.lormelor.common.models.Channel
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.databinding.FragmentBelowPlayerChannelsBinding
import ua.lormelor.lormelor.fragments.ChannelCategoryFragment
import ua.lormelor.lormelor.fragments.pages.ChannelListener
import ua.lormelor.lormelor.fragments.pages.PageTvOnlineFragment
import ua.lormelor.lormelor.viewmodels.MainViewModel
import logging.Logger

class BelowPlayerChannelsFragment : Fragment() {

    private var _binding: FragmentBelowPlayerChannelsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private var adapter: PageTvOnlineFragment.CategoryPagerAdapter? = null

    private val mainViewModel: MainViewModel by activityViewModels()

    private val tvViewModel: TvViewModel by activityViewModels()

    private val channelListener = object: ChannelListener {
        override fun onChannelSelected(channel: Channel, position: Long) {
            mainActivity.playChannel(channel, position)
        }

        override fun onChannelsLoaded(channels: List<Channel>) {
            // The received list is stored as the new favorites order, then a FAVORITE event
            // carrying a "from" value of 1 is broadcast.
            tvViewModel.saveNewFavoritesOrder(channels)
            val data = Bundle()
            data.putInt("from", 1)
            AppEventBus.dispatchEvent(AppEventBus.AppEvent(AppEventBus.EventName.FAVORITE, data))
        }

        override fun onChannelChanged(channel: Channel) {
            Logger.log("toggleChannelFavorite ${channel.name} ${channel.isFavorite}")
            mainActivity.toggleChannelFavorite(channel)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBelowPlayerChannelsBinding.inflate(inflater)

        return binding.root
    }


    private fun setupPager()
    {
        val categories = tvViewModel.getFavoriteCategories()

        // Each call builds a new adapter that replaces the previous one, and the tab titles are
        // read from the same categories list.
        adapter = PageTvOnlineFragment.CategoryPagerAdapter(this, categories, channelListener, 1)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = categories[position].name
        }.attach()

        // indexOf returns -1 when the current category is not among the favorites, and then no
        // page is selected. For example, if the current category is at index 2, page 2 is selected
        // 200 ms later.
        val idx =  categories.indexOf(tvViewModel.getCategoriesLiveData().value)
        Logger.log("setupPager: idx ${idx}")

        if (idx >= 0) {
            // The page is chosen after a delay, after the adapter and tab mediator are attached.
            // The callback uses the pager captured here, so it does not read the binding 200 ms later.
            val pager = binding.viewPager
            pager.postDelayed({
                pager.currentItem = idx
            },200)
        }

    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still valid. _binding is cleared last,
        // after super.onDestroyView.
        adapter = null
        binding.viewPager.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvViewModel.getCategoriesLiveData().observe(viewLifecycleOwner) { currentCategory ->
            Logger.log("currentCategory ${currentCategory?.name}")

            if (currentCategory != null) {
                setupPager()
            }
        }

        mainViewModel.resultLiveData.observe(viewLifecycleOwner) { homeSate ->
            Logger.log("homeSate ${homeSate}")

            if (homeSate is ViewState.Success<*>) {
                setupPager()
            }
        }


        // Each settings emission reapplies the tab colors from AppSettings.primaryColor.
        mainViewModel.settingsLiveData.observe(viewLifecycleOwner) { settings ->
            val tabLayout = binding.tabLayout
            // Unselected tabs are gray, the selected one uses the primary color
            tabLayout.setTabTextColors(Color.GRAY, AppSettings.primaryColor)
            tabLayout.setSelectedTabIndicatorColor(AppSettings.primaryColor)
        }

    }

    fun refreshChildren() {
        // Only children that are ChannelCategoryFragment are asked to scroll to the selected
        // channel, and other child fragments are skipped.
        childFragmentManager.fragments.forEach {
            if (it is ChannelCategoryFragment) {
                it.scrollToSelectedChannel()
            }
        }
    }

}
