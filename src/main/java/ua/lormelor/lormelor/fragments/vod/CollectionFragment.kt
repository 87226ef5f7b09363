/*
 * Shows one list screen whose content is chosen by intent extras on the hosting activity. A
 * positive collection id gives a paged, filterable grid fed by MainViewModel, while the slugs
 * "fav", "history", "watched", "search_video" and "search_people" swap in other adapters. A
 * missing id or an unknown slug finishes the activity. The paging load-state listener and a
 * scroll-state listener both write the shared flags atBottom, isLoading, hasError and
 * errorMessage, and updateLoadingViews turns those flags into the footer spinner, the retry button
 * and a toast. The binding is valid only between onCreateView and onDestroyView.
 */
package ua.lormelor.lormelor.fragments.vod

import app.adapters.PeopleAdapter
import app.adapters.VideoCardAdapter
import app.adapters.VideoGridAdapter
import app.adapters.VideoListAdapter2
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import dialogs.ActionDialog
import dialogs.FilterDialog
import logging.Logger
import app.player.ActivityLauncher
import app.player.dpToPx
import app.player.fadeIn
import app.player.getActionBarHeight
import app.player.baseActivity
import app.player.hide
import app.player.isVisible
import app.player.setupToolbar
import app.player.show
import app.result.ViewState
import app.state.AppSettings
import ua.lormelor.common.models.vod.FilterCategory
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentCollectionBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.FilterViewModel
import ua.lormelor.lormelor.viewmodels.HistoryViewModel
import ua.lormelor.lormelor.viewmodels.MainViewModel
import ua.lormelor.lormelor.viewmodels.SearchViewModel

class CollectionFragment : CollectionBaseFragment() {

    private var binding: FragmentCollectionBinding? = null
    /**
     * Throws once onDestroyView has nulled binding, so every callback that reads it must be bound
     * to the view lifecycle or removed in onDestroyView.
     */
    private val getBinding get() = binding!!

    private val mainViewModel: MainViewModel by viewModels()
    private var pagingAdapter: VideoGridAdapter? = null

    /**
     * Set only by the scroll-state listener in setupPaging, and true only while the list is idle
     * at its end.
     */
    private var atBottom: Boolean = false
    private var isLoading: Boolean = false
    private var hasError: Boolean = false
    private var filterCategory: FilterCategory? = null
    private var filterDialog: FilterDialog? = null
    /**
     * Stays -1 when the intent lacks the extra, and onViewCreated then finishes the activity.
     */
    private var collectionId: Int = -1
    private var collectionSlug: String = ""
    private var errorMessage: String = ""

    // Fades the toolbar background in while the list scrolls from 300 to 600 px
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val scroll = recyclerView.computeVerticalScrollOffset()
            if (scroll in 300..600) {
                // For example, an offset of 450 px gives (450 - 300) / 300 = 0.5 alpha.
                val a = (scroll - 300).toFloat() / 300
                getBinding.toolbarBg.alpha = a
            } else if (scroll > 600) {
                getBinding.toolbarBg.alpha = 1f
            } else {
                getBinding.toolbarBg.alpha = 0f
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollectionBinding.inflate(inflater)
        setupToolbar(getBinding.toolbar)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Removed before binding is nulled because onScrolled reads getBinding.
        getBinding.recyclerView.removeOnScrollListener(scrollListener)
        filterDialog = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values come from the activity's intent, not from fragment arguments.
        collectionId = activity?.intent?.getIntExtra("collection_id", -1) ?: -1
        collectionSlug = activity?.intent?.getStringExtra("collection_slug") ?: ""
        if (collectionId == -1) {
            activity?.finish()
            // Returning skips the adapter, header and insets setup, since finish() does not tear
            // the view down immediately.
            return
        }

        // The order matters: setupPaging creates pagingAdapter, and applyFilters dereferences it
        // with !!, so calling applyFilters first would throw.
        if (collectionId > 0) {
            Logger.log("collectionID $collectionId")
            updateGridLayout()
            observeFilters()
            setupPaging()
            applyFilters()
        } else if (collectionSlug == "fav") {
            observeFavorites()
        } else if (collectionSlug == "history") {
            setupHistoryList()
        } else if (collectionSlug == "watched") {
            setupWatched()
        } else if (collectionSlug == "search_video") {
            val sq = activity?.intent?.getStringExtra("search_query") ?: ""
            observeSearchVideos(sq)
        } else if (collectionSlug == "search_people") {
            val sq = activity?.intent?.getStringExtra("search_query") ?: ""
            observeSearchPeople(sq)
        } else {
            requireActivity().finish()
        }

        // A missing title extra leaves the header empty.
        getBinding.headerText.text = activity?.intent?.getStringExtra("collection_title")
        getBinding.recyclerView.addOnScrollListener(scrollListener)
        // The toolbar overlays the list, so the list is padded by the status bar plus the action
        // bar height to keep the first row visible. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowsInsets ->
            val insets = windowsInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            val actionBarSizePx = getActionBarHeight()
            getBinding.recyclerView.setPadding(0, insets.top + actionBarSizePx, 0, insets.bottom + 32.dpToPx())
            getBinding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
            getBinding.toolbarBg.layoutParams = getBinding.toolbarBg.layoutParams.apply {
                // The fading background covers both the status bar area and the toolbar.
                height = actionBarSizePx + insets.top
            }
            getBinding.openFilters.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.bottom + 16.dpToPx()
            }

            getBinding.pagingRefresh.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = insets.bottom }
            windowsInsets
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Screen width changes on rotation, so the column count is recomputed and a fresh layout
        // manager is installed.
        updateGridLayout()
    }

    private fun onOpenFiltersClick(v: View) {
        openFilterDialog()
    }

    private fun onRetryClick(v: View) {
        // Retries the failed loads of the paging adapter, and does nothing when no paging adapter
        // exists.
        pagingAdapter?.retry()
    }

    /**
     * Loads the filter definitions and keeps the category whose id equals collectionId. Only a
     * match reveals the filters button and sets filterCategory. Without a match, showFilterDialog
     * stays a no-op.
     */
    private fun observeFilters() {
        val filterViewModel: FilterViewModel by viewModels()
        filterViewModel.refreshFilters()
        filterViewModel.getFilters().observe(viewLifecycleOwner) {
            if (it is ViewState.Success) {
                val cat = it.data.collections.find { cat -> cat.id == collectionId }
                if (cat != null) {
                    Logger.log("filter genres ${cat.available.genre}")
                    getBinding.openFilters.fadeIn()
                    filterCategory = cat
                }
            }
        }
    }

    /**
     * Uses the activity-scoped HistoryViewModel, which feeds the card adapter itself rather than
     * returning a list.
     */
    private fun setupHistoryList() {
        val historyViewModel: HistoryViewModel by activityViewModels()
        val adapter = VideoCardAdapter(
            AppSettings.showAds,
            baseActivity.playVideoHandler,
            baseActivity.playVideoHandler
        )
        historyViewModel.setupHistoryPagingSource(adapter)
        getBinding.recyclerView.adapter = adapter
    }

    private fun observeFavorites() {
        // Here HistoryViewModel is fragment-scoped, unlike in setupHistoryList. An error shows a
        // dialog whose only button leaves the screen.
        val historyViewModel: HistoryViewModel by viewModels()
        historyViewModel.updateFavorite(true)
        historyViewModel.favoriteStatus.observe(viewLifecycleOwner) {
            if (it is ViewState.Success) {
                displayVideos(it.data)
                getBinding.loadingView.setLoading(false)
            } else if (it is ViewState.Loading) {
                getBinding.loadingView.setLoading(it.loading)
            } else if (it is ViewState.Error) {
                showErrorDialog(it.apiError.message)
                getBinding.loadingView.setLoading(false)
            }
        }
    }

    /**
     * Only a SearchResult success is rendered. Other states leave the list and the loading view
     * unchanged.
     */
    private fun observeSearchVideos(query: String) {
        val searchViewModel: SearchViewModel by viewModels()
        searchViewModel.search(query)
        searchViewModel.results.observe(viewLifecycleOwner) {
            if (it is ViewState.Success) {
                val data = it.data
                if (data is SearchViewModel.SearchState.SearchResult) {
                    displayVideos(data.videos)
                }
            }
        }
    }

    private fun observeSearchPeople(query: String) {
        val searchViewModel: SearchViewModel by viewModels()
        searchViewModel.search(query)
        searchViewModel.results.observe(viewLifecycleOwner) {
            if (it is ViewState.Success) {
                val data = it.data
                if (data is SearchViewModel.SearchState.SearchResult) {
                    updateGridLayout()
                    setRefreshing(false)
                    // Each tap opens the chosen person through ActivityLauncher.
                    getBinding.recyclerView.adapter = PeopleAdapter(data.people, true) { p ->
                        ActivityLauncher.openPerson(requireActivity(), p)
                    }
                }
            }
        }
    }

    private fun setupWatched() {
        // Reads the list once, so later changes to mainViewModel.videos are not shown.
        displayVideos(mainViewModel.videos)
    }

    private fun setupPaging() {
        getBinding.openFilters.setOnClickListener { onOpenFiltersClick(it) }

        pagingAdapter = VideoGridAdapter(
            AppSettings.showAds,
            baseActivity.playVideoHandler,
            baseActivity.playVideoHandler
        )
        pagingAdapter?.addLoadStateListener { loadState ->
            Logger.log("loadState $loadState")
            // The refresh state drives the full-screen loading view, while the append state below
            // drives the footer views.
            setRefreshing(loadState.refresh is LoadState.Loading)
            isLoading = loadState.append is LoadState.Loading
            hasError = loadState.append is LoadState.Error
            errorMessage = if (loadState.append is LoadState.Error) (loadState.append as LoadState.Error).error.message ?: "" else ""
            // Long messages are cut for the toast. For example, a 35-character message becomes its
            // first 20 characters plus "...", which is 23 characters.
            if (errorMessage.length > 20) {
                errorMessage = errorMessage.subSequence(0, 20).toString() + "..."
            }
            updateLoadingViews()
            // Refresh errors are toasted at once, whereas append errors wait in errorMessage until
            // the user is at the bottom.
            if (loadState.refresh is LoadState.Error) {
                Toast.makeText(context, getString(R.string.error_general) +
                        " (${(loadState.refresh as LoadState.Error).error.message})", Toast.LENGTH_LONG).show()
            }

            // The empty state appears only when loading has finished, no further pages exist and
            // the adapter holds zero items, for example when the filters match nothing.
            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                (pagingAdapter?.itemCount ?: 0) == 0) {
                getBinding.noAvailableMovies.show()
            } else {
                getBinding.noAvailableMovies.hide()
            }
        }
        getBinding.recyclerView.adapter = pagingAdapter
        getBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // newState 0 is the idle state, and canScrollVertically(1) being false means the
                // list cannot move further down.
                atBottom = !recyclerView.canScrollVertically(1) && newState == 0
                updateLoadingViews()
            }
        })

        getBinding.pagingRefresh.setOnClickListener { onRetryClick(it) }
    }

    private fun openFilterDialog() {
        showFilterDialog()
    }

    private fun applyFilters(
        sort: String? = null,
        genre: String? = null,
        country: String? = null,
        year: String? = null,
        audio: String? = null,
        subtitle: String? = null,
        typhlo: Int? = null,
        sign: Int? = null
    ) {
        // Null arguments mean the filter is not applied, so the call from onViewCreated and the
        // dialog's clear() both load the unfiltered collection.
        mainViewModel.setupCollectionPagingSource(collectionId, pagingAdapter!!, sort, genre, country, year, audio, subtitle, typhlo, sign)
    }

    private fun showFilterDialog() {
        // Stays a no-op until observeFilters has found a matching category.
        val cat = filterCategory ?: return
        // The dialog is built once with the category known at that time and reused on later opens.
        // onDestroyView drops it.
        if (filterDialog == null) {
            filterDialog = FilterDialog(requireContext()).apply {
                setCategory(cat)
                setListener(object : FilterDialog.FilterListener {
                    override fun onFiltersApplied(
                        sort: String?,
                        genre: String?,
                        country: String?,
                        year: String?,
                        audio: String?,
                        subtitle: String?,
                        typhlo: Int?,
                        sign: Int?
                    ) {
                        applyFilters(sort, genre, country, year, audio, subtitle, typhlo, sign)
                    }

                    override fun clear() {
                        applyFilters()
                    }
                })
            }
        }
        filterDialog?.show()
    }

    private fun updateLoadingViews() {
        // The spinner and the retry button show only at the bottom. The filters button turns
        // invisible while either of them is visible so that they do not overlap.
        getBinding.paginLoading.visibility = if (atBottom && isLoading) View.VISIBLE else View.GONE
        getBinding.pagingRefresh.visibility = if (hasError && atBottom) View.VISIBLE else View.GONE
        getBinding.openFilters.alpha = if (!getBinding.paginLoading.isVisible && !getBinding.pagingRefresh.isVisible) 1f else 0f
        // The message is cleared after its toast, so further scroll-state changes do not repeat it
        // until a new load-state event sets it again.
        if (errorMessage.isNotEmpty() && atBottom) {
            Toast.makeText(requireContext(), getString(R.string.error_general) + " ($errorMessage)", Toast.LENGTH_SHORT).show()
            errorMessage = ""
        }
    }

    private fun displayVideos(list: List<Video>) {
        updateGridLayout()
        setRefreshing(false)
        // Replaces whatever adapter was installed with a fixed, non-paged list adapter.
        getBinding.recyclerView.adapter = VideoListAdapter2(
            list,
            AppSettings.showAds,
            false,
            baseActivity.playVideoHandler,
            baseActivity.playVideoHandler
        )
    }

    private fun showErrorDialog(message: String?) {
        setRefreshing(false)
        ActionDialog(requireContext())
            .setIcon(R.drawable.outline_error_24, Color.RED)
            .setTitleRes(R.string.error_general)
            .setMessageText(message)
            .setPositiveButton(R.string.btn_exit) {
                requireActivity().finish()
            }
            .show()
    }

    private fun updateGridLayout() {
        // Integer division gives whole columns. For example, 1080 px of width and a 300 px poster
        // give 3 columns.
        val spanCount = resources.displayMetrics.widthPixels / resources.getDimension(R.dimen.poster_width).toInt()
        getBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
    }

    private fun setRefreshing(value: Boolean) {
        getBinding.loadingView.setLoading(value)
    }

    companion object
}
