/*
 * Shows a search screen with a text field, a tab strip and one RecyclerView. Edits to the field
 * run a search after a two-second pause, and the tabs are rebuilt from whichever kinds of result
 * came back. The RecyclerView's adapter and layout manager are swapped to match the current state
 * and tab. Searches go to the shared SearchViewModel, whose results LiveData delivers ViewState
 * values that set searchState, rebuild the tabs and redraw the list. In EmptyState the list shows
 * a paged video feed, and its load states plus the scroll listener's end-of-list flag drive the
 * footer progress bar and error toast.
 */
package search

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import app.adapters.ChannelCategoryAdapter
import app.adapters.ChannelListAdapter
import app.adapters.PeopleAdapter
import app.adapters.VideoListAdapter
import app.adapters.VideoListAdapter2
import app.adapters.VideoRowAdapter
import app.player.baseActivity
import app.player.dpToPx
import app.player.fadeIn
import app.player.fadeOut
import app.player.getActionBarHeight
import app.player.hideKeyboard
import app.player.mainActivity
import app.player.ActivityLauncher.startActivityWithTransition
import app.result.ViewState
import app.state.AppSettings
import app.vod.grid.GridRow
import app.vod.grid.GridRowAdapter
import app.vod.provider.ChannelCategoryProvider

import ua.lormelor.common.models.ChannelCategory
import logging.Logger
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.DetailActivity
import ua.lormelor.lormelor.databinding.FragmentSearchBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.MainViewModel
import ua.lormelor.lormelor.viewmodels.SearchViewModel
import ua.lormelor.lormelor.viewmodels.SearchViewModel.SearchState
import ua.lormelor.lormelor.viewmodels.SearchViewModel.SearchState.SearchResult

class SearchFragment : BaseFragment() {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Main-thread handler used only to debounce typing; performSearch, afterTextChanged and
     * onDestroyView all clear every pending callback on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Set by showMainList to the paged feed adapter it creates, and dropped in onDestroyView along
     * with the view.
     */
    private var pagingAdapter: VideoRowAdapter? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // True only when the list cannot scroll further down and has come to rest (state 0 is
            // idle). The footer is refreshed only when this flag flips, so repeated idle events at
            // the bottom do not re-run it.
            val canScroll = !recyclerView.canScrollVertically(1) && newState == 0
            if (canScroll != atEnd) {
                atEnd = canScroll
                updateProgressAndError()
            }
        }
    }

    /**
     * Starts as a result with three empty lists, which shows the "nothing" view if drawn before
     * the first Success arrives.
     */
    private var searchState: SearchState =
        SearchState.SearchResult(listOf(), listOf(), listOf())

    /**
     * Tab whose results are drawn; reset from the selected tab's id in setupTabs.
     */
    private var tab: SearchTab = SearchTab.ALL

    /**
     * Throws outside the span from onCreateView to onDestroyView, so callbacks that can outlive
     * the view must be cleared or check _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * atEnd comes from the scroll listener; isLoading, hasError and errorMessage come from the
     * paged adapter's append state in showMainList.
     */
    private var atEnd = false
    private var isLoading = false
    private var hasError = false
    private var errorMessage = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater)
        Logger.log("onCreateView")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("onViewCreated")
        setupSearchInput()
        setupTabs()
        // With no stored query the view model is asked for the empty search, which is what yields
        // the paged main feed; a restored query is kept as is.
        if (searchViewModel.getQuery() == null) {
            searchViewModel.search("")
        }
        searchViewModel.results.observe(viewLifecycleOwner) { state ->
            Logger.log("observe " + state.javaClass.name)
            when (state) {
                is ViewState.Loading -> setLoadingVisible(state.loading)
                is ViewState.Success<SearchState> -> {
                    setLoadingVisible(false)
                    // searchState must be set before updateTabs and showResultsForState, since
                    // both read it rather than the delivered state.
                    searchState = state.data
                    updateTabs()
                    showResultsForState()
                }

                is ViewState.Error -> {
                    setLoadingVisible(false)
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, ::applyWindowInsets)
        var first = false
        // Recolors the tab strip with the current primary color on every settings emission.
        mainViewModel.settingsLiveData.observe(viewLifecycleOwner) {
            binding.tabLayout.setTabTextColors(Color.GRAY, AppSettings.primaryColor)
            binding.tabLayout.setSelectedTabIndicatorColor(AppSettings.primaryColor)
            if (first) {
                showResultsForState()
                first = true
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDestroyView() {
        // Clears any pending debounced search first, since it would call
        // searchViewModel.search(query) and read binding after _binding is nulled.
        handler.removeCallbacksAndMessages(null)
        // Must run before _binding is nulled, because removeScrollListener reaches the
        // RecyclerView through binding.
        removeScrollListener()
        pagingAdapter = null
        super.onDestroyView()
        _binding = null
    }

    private val query: String
        get() = binding.searchInput.text.toString()

    private fun setLoadingVisible(visible: Boolean) {
        // Uses _binding rather than binding, so a loading update that arrives after the view is
        // gone is ignored instead of throwing.
        _binding?.let {
            it.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Bottom padding covers both the system bar and the action bar height; for example, a 48px
        // navigation bar plus a 168px action bar gives 216px.
        val paddingBottom = systemBarsInsets.bottom + getActionBarHeight()
        binding.recyclerView.setPadding(0, 0, 0, paddingBottom)
        // Insets are returned unconsumed, so other views still receive them.
        return insets
    }

    private fun updateTabs() {
        val tabLayout = binding.tabLayout
        // Tabs are always cleared, so an EmptyState returns with no tabs at all. In Material's
        // TabLayout, the first tab added to an empty strip becomes selected, which fires
        // onTabSelected and resets tab to ALL.
        tabLayout.removeAllTabs()
        val searchResult = searchState as? SearchResult ?: return
        tabLayout.addTab(
            tabLayout.newTab().setId(SearchTab.ALL.ordinal).setText(getString(R.string.search_tab_all))
        )
        if (searchResult.videos.isNotEmpty()) {
            tabLayout.addTab(
                tabLayout.newTab()
                    .setId(SearchTab.VIDEO.ordinal)
                    .setText(getString(R.string.videos))
            )
        }
        if (searchResult.channels.isNotEmpty()) {
            tabLayout.addTab(
                tabLayout.newTab()
                    .setId(SearchTab.TV.ordinal).setText(getString(R.string.tv_channels))
            )
        }
        if (searchResult.people.isNotEmpty()) {
            tabLayout.addTab(
                tabLayout.newTab().setId(SearchTab.PEOPLE.ordinal).setText(getString(R.string.actors))
            )
        }
    }

    private fun performSearch() {
        Logger.log("search")
        // Cancels the pending delayed search, so an editor action followed by the timer does not
        // search twice for the same text.
        handler.removeCallbacksAndMessages(null)
        searchViewModel.search(query)
    }

    private fun setupSearchInput() {
        binding.searchInput.setOnEditorActionListener(::onEditorAction)
        binding.searchInputLayout.setStartIconOnClickListener(::onClearClicked)
        // Restores the stored query before the TextWatcher is attached, so the restored text does
        // not schedule a debounced search.
        binding.searchInput.setText(searchViewModel.getQuery())
        if (!binding.searchInput.text.isNullOrEmpty()) {
            binding.searchInputLayout.hint = ""
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only lengths 0 and 1 change the icon: search when empty, clear on the first
                // character; longer lengths keep whatever icon was last set.
                when (s?.length ?: 0) {
                    0 -> binding.searchInputLayout.setStartIconDrawable(R.drawable.ic_search)
                    1 -> binding.searchInputLayout.setStartIconDrawable(R.drawable.ic_clear)
                }
                binding.searchInputLayout.setStartIconTintList(
                    ColorStateList.valueOf(Color.WHITE))
                // Each keystroke cancels the previous timer and starts a new 2000 ms one, so a
                // search runs only after two seconds without edits.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(
                    {
                        Logger.log("post")
                        performSearch()
                    },
                    2000
                )
                if ((s?.length ?: 0) > 0) {
                    binding.searchInputLayout.hint = ""
                } else {
                    binding.searchInputLayout.hint = getString(R.string.search_hint)
                }
            }
        })
    }

    private fun onEditorAction(t: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true marks every editor action as handled, whatever its actionId.
        hideKeyboard()
        performSearch()
        return true
    }

    private fun onClearClicked(v: View) {
        // Setting empty text also fires the TextWatcher, which schedules a debounced search; the
        // direct search here runs at once.
        binding.searchInput.setText("")
        searchViewModel.search("")
    }

    private fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab ids were set from SearchTab ordinals in updateTabs, so the id indexes
                // straight back into values(); a null tab falls back to index 0, ALL.
                this@SearchFragment.tab = SearchTab.values()[tab?.id ?: 0]
                showResultsForState()
            }
        })
    }

    private fun showResultsForState() {
        when (searchState) {
            is SearchState.EmptyState -> {
                showMainList()
                binding.mainTitle.fadeIn()
                binding.tabLayout.fadeOut()
            }

            is SearchResult -> {
                val searchResult = searchState as SearchResult
                // Tab-specific views are used only when at least one list has items; when all
                // three are empty, the "nothing" view is shown over an empty row list built by
                // showAllResults.
                if (searchResult.videos.isNotEmpty() || searchResult.channels.isNotEmpty() || searchResult.people.isNotEmpty()) {
                    when (tab) {
                        SearchTab.ALL -> showAllResults(searchResult)
                        SearchTab.VIDEO -> showVideoResults(searchResult)
                        SearchTab.TV -> showTvResults(searchResult)
                        SearchTab.PEOPLE -> showPeopleResults(searchResult)
                    }
                    binding.nothing.fadeOut()
                    binding.mainTitle.fadeOut()
                    binding.tabLayout.fadeIn()
                } else {
                    binding.nothing.fadeIn()
                    binding.tabLayout.fadeOut()
                    binding.mainTitle.fadeOut()
                    showAllResults(searchResult)
                }
            }
        }
    }

    private fun updateLayoutManager() {
        // Span count is the screen width, less 16dp, divided by the card width. For example,
        // 1080px minus 48px at density 3 gives 1032px, and with a 300px card width that is 3
        // columns.
        val width = resources.displayMetrics.widthPixels - 16.dpToPx()
        binding.recyclerView.layoutManager = when {
            searchState is SearchState.EmptyState -> {
                val videoCardWidth = resources.getDimension(R.dimen.collection_item_width_v1).toInt()
                GridLayoutManager(requireContext(), width / videoCardWidth)
            }

            // ALL stacks GridRow sections vertically, so it needs a linear manager; every other
            // tab and the main feed use the grid.
            tab == SearchTab.ALL -> {
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
            else -> {

                val videoCardWidth = resources.getDimension(R.dimen.collection_item_width_v1).toInt()
                GridLayoutManager(requireContext(), width / videoCardWidth)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the span count, since screen width changes with rotation.
        updateLayoutManager()
    }

    private fun showAllResults(searchResult: SearchResult) {
        Logger.log("createRows")
        // Rows are added in a fixed order (channels, videos, people), each only when its list is
        // non-empty; each row carries a see-all action for its kind.
        val gridRows = mutableListOf<GridRow>()
        updateLayoutManager()
        updateProgressAndError()
        if (searchResult.channels.isNotEmpty()) {
            val adapter = ChannelListAdapter(
                searchResult.channels,
                90001,
                mainActivity.channelSelectedHandler
            )
            gridRows.add(GridRow(getString(R.string.tv_channels), adapter) {
                // Opens the channels screen with category id 0 and the current query.
                mainActivity.openChannels(
                    ChannelCategory(0L, 0, getString(R.string.genre_all)),
                    query
                )
            })
        }
        if (searchResult.videos.isNotEmpty()) {
            val adapter = VideoListAdapter(
                searchResult.videos,
                AppSettings.showAds,
                baseActivity.emptyVideoHandler,
                baseActivity.playVideoHandler
            )
            gridRows.add(GridRow(getString(R.string.videos), adapter) {
                // Video and people see-all open DetailActivity with collection id 0, a search slug
                // and the current query.
                Intent(requireActivity(), DetailActivity::class.java).let { it2 ->
                    it2.putExtra("collection_id", 0)
                    it2.putExtra("collection_title", getString(R.string.videos))
                    it2.putExtra("collection_slug", "search_video")
                    it2.putExtra("search_query", query)
                    startActivityWithTransition(requireActivity(), it2)
                }
            })
        }
        if (searchResult.people.isNotEmpty()) {
            val adapter = PeopleAdapter(
                searchResult.people,
                personClickListener = { person -> baseActivity.openPerson(person) }
            )
            gridRows.add(GridRow(getString(R.string.actors), adapter) {
                Intent(requireActivity(), DetailActivity::class.java).let { it2 ->
                    it2.putExtra("collection_id", 0)
                    it2.putExtra("collection_title", getString(R.string.actors))
                    it2.putExtra("collection_slug", "search_people")
                    it2.putExtra("search_query", query)
                    startActivityWithTransition(requireActivity(), it2)
                }
            })
        }
        // With no rows this still sets an adapter, which is how the all-empty case clears the
        // previous list.
        binding.recyclerView.adapter = GridRowAdapter(gridRows)
    }

    private fun showTvResults(searchResult: SearchResult) {
        updateLayoutManager()
        updateProgressAndError()
        // Channels are shown against the all-channels category from ChannelCategoryProvider; no
        // change callback is passed.
        binding.recyclerView.adapter = ChannelCategoryAdapter(
            searchResult.channels,
            ChannelCategoryProvider.getAllChannelsCategory(
                requireContext()
            ),
            onChannelsChanged = null,
            interaction = mainActivity.channelSelectedHandler
        )
    }

    private fun showMainList() {
        Logger.log("createMain")
        updateLayoutManager()
        binding.nothing.fadeOut()
        val adapter = VideoRowAdapter(
            showAds = AppSettings.showAds,
            emptyVideoHandler = baseActivity.emptyVideoHandler,
            playVideoHandler = baseActivity.playVideoHandler
        )
        adapter.addLoadStateListener { loadState ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A refresh drives the full-screen loading view, while an append drives the footer
                // flags read by updateProgressAndError.
                setLoadingVisible(loadState.refresh is LoadState.Loading)
                isLoading = loadState.append is LoadState.Loading
                hasError = loadState.append is LoadState.Error
                errorMessage = (loadState.append as? LoadState.Error)?.error?.message ?: ""
                // Long messages are cut to 20 characters plus "..."; for example, a 35-character
                // message becomes 23 characters.
                val errorLimit = 20
                if (errorMessage.length > errorLimit) {
                    errorMessage = errorMessage.subSequence(0, errorLimit).toString() + "..."
                }
                updateProgressAndError()
                if (loadState.refresh is LoadState.Error) {
                    Toast.makeText(
                        context,
                        getString(R.string.search_error) + " (" + (loadState.refresh as LoadState.Error).error.message + ")",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
        pagingAdapter = adapter
        // The view model binds the paged data to this adapter; a new adapter is made each time the
        // main list is shown.
        searchViewModel.setupPagingSource(adapter)
        binding.recyclerView.adapter = adapter
    }

    private fun showVideoResults(searchResult: SearchResult) {
        updateLayoutManager()
        updateProgressAndError()
        binding.recyclerView.adapter = VideoListAdapter2(
            list = searchResult.videos,
            iconTinted = AppSettings.showAds,
            formattedMeta = false,
            onDeliveryClicked = baseActivity.emptyVideoHandler,
            onVideoClicked = baseActivity.playVideoHandler
        )
    }

    private fun showPeopleResults(searchResult: SearchResult) {
        updateLayoutManager()
        // The people tab uses the large item layout, unlike the people row in showAllResults.
        binding.recyclerView.adapter = PeopleAdapter(
            searchResult.people,
            useLargeLayout = true,
            personClickListener = { person -> baseActivity.openPerson(person) }
        )
    }

    /**
     * Both the progress bar and the error toast apply only to the paged main feed, and only once
     * the user has scrolled to its end.
     */
    private fun updateProgressAndError() {
        // show loading indicator
        binding.progressBar.visibility =
            if (atEnd && isLoading && searchState is SearchState.EmptyState) View.VISIBLE else View.GONE

        // show error toast if any
        if (errorMessage.isNotEmpty() && atEnd && searchState is SearchState.EmptyState) {
            Toast.makeText(
                requireContext(),
                getString(R.string.search_error) + " (" + errorMessage + ")",
                Toast.LENGTH_SHORT
            )
                .show()
            // Clearing the message shows each append error at most once, even if the user reaches
            // the end again.
            errorMessage = ""
        }
    }

    private fun removeScrollListener() {
        // Any exception during removal is printed and swallowed, so onDestroyView still goes on to
        // release the adapter and binding.
        try {
            binding.recyclerView.removeOnScrollListener(scrollListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tab ids are set from these ordinals, and tab selection maps the selected tab's id back
     * through this order.
     */
    private enum class SearchTab {
        ALL,
        VIDEO,
        TV,
        PEOPLE
    }
}
