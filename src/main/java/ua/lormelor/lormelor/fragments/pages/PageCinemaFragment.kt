/*
 * Shows the VOD modules as swipeable pages with a synced horizontal tab strip. When the shared
 * view model reports a success, the module list is read from its configuration and the pager, tab
 * list and page callback are rebuilt. Tab clicks move the pager, and page changes move the tab
 * selection back. Settings updates and SCHEME events only refresh the tab selection. A module id
 * left pending on the activity is applied once the view exists, then cleared.
 */
package ua.lormelor.lormelor.fragments.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import app.adapters.TabItem
import app.adapters.TabAdapter
import app.player.dpToPx
import app.player.getActionBarHeight
import app.player.mainActivity
import utils.setupPaging
import app.result.ViewState
import app.state.AppEventBus

import ua.lormelor.common.models.vod.Module
import ua.lormelor.lormelor.adapters.CenterLayoutManager
import ua.lormelor.lormelor.databinding.FragmentPageCinemaBinding
import ua.lormelor.lormelor.fragments.vod.VodListFragment
import ua.lormelor.lormelor.viewmodels.MainViewModel

import logging.Logger

class PageCinemaFragment : Fragment() {
    private class ModulesPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val modules: List<Module>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount() = modules.size

        /**
         * Each page is a VodListFragment built only from the module id at that position.
         */
        override fun createFragment(position: Int): Fragment {
            return VodListFragment.newInstance(modules[position].id)
        }
    }

    private var _binding: FragmentPageCinemaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Replaced as a whole on each success; the pager adapter keeps the list it was given at
     * creation.
     */
    private var modules = listOf<Module>()
    private var tabAdapter: TabAdapter? = null
    private var pageChangeCallback: OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPageCinemaBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Adapters are detached while the binding still exists, since _binding is nulled right
        // after super.
        binding.pager.adapter = null
        binding.tabs.adapter = null
        tabAdapter = null
        // Must run before _binding is nulled because it reads binding.pager.
        unregisterPageCallback()

        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.settingsLiveData.observe(viewLifecycleOwner) {
            tabAdapter?.refreshSelection()
        }
        AppEventBus.observe(viewLifecycleOwner) {
            when (it.name) {
                AppEventBus.EventName.SCHEME -> tabAdapter?.refreshSelection()
                else -> {}
            }
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    // A null configuration gives an empty list, so the pager and tabs end up with
                    // zero items.
                    modules = viewModel.configuration?.modules ?: emptyList()
                    setupPager()
                }

                else -> {}
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.tabs.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // For example, a 56px action bar plus a 24px status bar inset gives a top margin
                // of 80px plus 8dp.
                topMargin = (this@PageCinemaFragment).getActionBarHeight() + insets.top + 8.dpToPx()
            }
            windowInsets
        }
        binding.pager.setupPaging(1)
        // Zero or a negative id means no module is pending.
        if (mainActivity.pendingModuleId > 0) {
            selectModule(mainActivity.pendingModuleId)
            mainActivity.pendingModuleId = 0
        }
    }

    private fun setupPager() {
        Logger.log("setupPager, modules $modules")
        binding.loadingView.setLoading(false)
        binding.pager.adapter = ModulesPagerAdapter(
            childFragmentManager,
            lifecycle,
            modules
        )
        binding.tabs.layoutManager = CenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The click callback's first argument is used directly as the page index, so tab order
        // must match the modules order.
        tabAdapter = TabAdapter(modules.map { TabItem(it.id, it.title) }) { i, _ ->
            binding.pager.setCurrentItem(i)
        }
        binding.tabs.adapter = tabAdapter
        registerPageCallback()
    }

    private fun registerPageCallback() {
        // Repeated successes call setupPager again; removing the old callback first keeps only one
        // registered.
        unregisterPageCallback()
        pageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabAdapter?.setSelectedPosition(position)
                // Scrolls the tab strip so the selected tab stays visible.
                binding.tabs.smoothScrollToPosition(position)
            }
        }
        binding.pager.apply {
            registerOnPageChangeCallback(pageChangeCallback!!)
        }
    }

    private fun unregisterPageCallback() {
        // Exceptions are only printed, so teardown continues; the reference is kept, not cleared.
        pageChangeCallback?.let {
            try {
                binding.pager.unregisterOnPageChangeCallback(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun selectModule(moduleId: Int) {
        val module = viewModel.configuration?.modules?.firstOrNull { it.id == moduleId }
        // The fallback 0 applies only when configuration or its module list is null, not when no
        // module matches.
        val index = viewModel.configuration?.modules?.indexOf(module) ?: 0
        // The jump is queued on the pager and made without animation.
        binding.pager.post {
            Logger.log("scrollToModule $index")
            // The view may already be destroyed when the posted action runs
            _binding?.pager?.setCurrentItem(index, false)
        }
        mainActivity.pendingModuleId = 0
    }
}
