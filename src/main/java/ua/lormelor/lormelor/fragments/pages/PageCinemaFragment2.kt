package ua.lormelor.lormelor.fragments.pages

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ua.lormelor.common.state.AuthorizedState
import ua.lormelor.common.data.VodRepository
import ua.lormelor.common.models.vod.Module
import ua.lormelor.lormelor.databinding.FragmentPageCinema2Binding
import ua.lormelor.lormelor.fragments.vod.VodListFragment
import ua.lormelor.lormelor.util.SearchTabs

class PageCinemaFragment2: Fragment() {
    private var _binding: FragmentPageCinema2Binding? = null
    private val binding: FragmentPageCinema2Binding
        get() = checkNotNull(_binding)
    /**
     * True while vodConfigReceiver is registered with the activity; it guards both registration
     * and unregistration.
     */
    private var receiverRegistered = false

    /**
     * Builds one VodListFragment per module, passing the module id and the shared tab listener;
     * the pages are tied to the view's lifecycle through the child fragment manager.
     */
    private inner class ModulesAdapter(
        fragmentActivity: FragmentActivity,
        private val modules: List<Module>,
        private val tabListener: VodListFragment.VodTabListener,
    ): FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = modules.size

        override fun createFragment(position: Int): Fragment {
            return VodListFragment.newInstance(modules[position].id, tabListener)
        }
    }

    private inner class VodConfigReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores broadcasts that have no context or no action, then reacts only to the
            // config-updated action.
            if (context == null || intent?.action == null) return

            if (intent.action == "li.mytv.Broadcast.VodConfigUpdated") {
                setupModules()
            }
        }
    }

    private val vodConfigReceiver = VodConfigReceiver()

    /**
     * With no configuration or an empty module list, this returns while the loading state stays as
     * it was, after registering the receiver; a later broadcast calls it again.
     */
    private fun setupModules() {
        val config = VodRepository.getConfiguration()
        val modules = config?.modules ?: listOf()

        if (modules.isEmpty()) {
            registerVodReceiver()
            return
        }

        binding.loadingView.setLoading(false)

        // setup tab switcher
        val listener = object : VodListFragment.VodTabListener {

            override fun showTabs() {
                SearchTabs.show(binding.tabLayout)
            }

            override fun hideTabs() {
                SearchTabs.hide(binding.tabLayout)
            }

        }

        // A new adapter and mediator are built on every call, so a later broadcast replaces the
        // pages with the latest module list.
        binding.pager.adapter = ModulesAdapter(requireActivity(), modules, listener)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position: Int ->
            bindTabTitle(modules, tab, position)
        }.attach()

        // Registering here keeps later configuration updates arriving; after the first
        // registration the flag makes this a no-op.
        registerVodReceiver()
    }

    private fun registerVodReceiver() {
        if (receiverRegistered) return

        val filter = IntentFilter()
        filter.addAction("li.mytv.Broadcast.VodConfigUpdated")
        requireActivity().registerReceiver(vodConfigReceiver, filter)

        receiverRegistered = true
    }

    private fun unregisterVodReceiver() {
        if (!receiverRegistered) return

        requireActivity().unregisterReceiver(vodConfigReceiver)
        receiverRegistered = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPageCinema2Binding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The receiver is dropped and the pager adapter cleared while the binding is still set,
        // before it is nulled.
        unregisterVodReceiver()
        binding.pager.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val authState = VodRepository.getState()
        // In the authorized state the module setup is left to the broadcast handler, so only the
        // loading view and the receiver are set here.
        if (authState is AuthorizedState) {
            binding.loadingView.setLoading(true)
            registerVodReceiver()
            return
        }

        setupModules()
    }

    companion object {

        /**
         * Labels the tab at the given position with that module's title; positions follow the same
         * list order the adapter uses.
         */
        private fun bindTabTitle(
            modules: List<Module>,
            tab: TabLayout.Tab,
            position: Int
        ) {
            tab.text = modules[position].title
        }
    }
}
