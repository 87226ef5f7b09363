/*
 * Shows a list of categories and, after one is picked, a paged grid of videos for it that the user
 * can narrow with a filter dialog. Filter data arrives from the activity-scoped FilterViewModel
 * through a LiveData observer, and the category list is drawn only once that view model also holds
 * a configuration. selectedCategory decides the mode: it picks a grid or a linear layout manager,
 * and it supplies the id that loadFilters uses to find the matching filter category. The paging
 * adapter is built lazily and dropped on each return to the list. Its load-state listener,
 * together with the scroll listener, drives the loading view, the empty message and the append
 * progress overlay.
 */
package search

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.VideoRowAdapter
import app.player.dpToPx
import app.player.fadeIn
import app.player.fadeOut
import app.player.getActionBarHeight
import app.player.baseActivity
import app.player.hide
import app.player.show
import app.result.ViewState
import app.state.AppSettings
import dialogs.ActionDialog
import dialogs.FilterDialog
import logging.Logger
import ua.lormelor.common.models.vod.Category
import ua.lormelor.common.models.vod.FilterCategory
import ua.lormelor.common.models.vod.FilterResponse
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentFiltersBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.FilterViewModel
import ua.lormelor.lormelor.viewmodels.MainViewModel

class FiltersFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentFiltersBinding? = null
    /**
     * Throws if read while binding is null, for example from a callback that runs after
     * onDestroyView.
     */
    private val getBinding: FragmentFiltersBinding get() = binding!!

    /**
     * Holds the last successful filter response; it stays null until the observer gets a Success,
     * and until then loadFilters finds nothing.
     */
    private var filterResponse: FilterResponse? = null
    /**
     * Built by getPagingAdapter and set to null by showCategories, so each visit to a category
     * after the list gets a fresh adapter.
     */
    private var pagingAdapter: VideoRowAdapter? = null
    /**
     * Null while the category list is shown, and the chosen category while its video grid is
     * shown.
     */
    private var selectedCategory: Category? = null
    /**
     * Filter category whose id matches selectedCategory; showFilterDialog does nothing while it is
     * null.
     */
    private var selectedFilter: FilterCategory? = null

    private var filterDialog: FilterDialog? = null

    /**
     * updateOverlay shows the progress bar only when both atBottom (set by the scroll listener)
     * and isAppending (set by the load-state listener) are true.
     */
    private var atBottom = false
    private var isAppending = false

    private val filterViewModel by activityViewModels<FilterViewModel>()
    private val mainViewModel: MainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFiltersBinding.inflate(inflater)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Dropped before the view goes away, so the first showFilterDialog after the view is
        // recreated builds a new dialog.
        filterDialog = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.grid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false once the grid cannot move further down;
                // requiring the idle state keeps atBottom false while a fling is still settling.
                atBottom = !recyclerView.canScrollVertically(1) &&
                        newState == RecyclerView.SCROLL_STATE_IDLE

                updateOverlay()
            }
        })

        // Recomputes the filter button's bottom margin whenever the system bar insets change.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyWindowInsets(v, insets)
        }

        getBinding.openFilters.setOnClickListener { showFilterDialog() }

        filterViewModel.getFilters().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    Logger.log("Success")
                    filterResponse = state.data
                    // An empty category list shows the empty message and leaves the grid as it is.
                    if (filterResponse!!.categories.isEmpty()) {
                        getBinding.noAvailableMovies.show()
                    } else {
                        // showCategories dereferences the configuration with !!, so without one
                        // the response is only stored.
                        if (filterViewModel.getConfiguration() != null) {
                            showCategories(false)
                        }
                    }
                }

                is ViewState.Loading -> {
                    Logger.log("Loading")
                    setLoadingVisible(state.loading)
                }

                is ViewState.Error -> {
                    Logger.log("Error")
                    showError(state.apiError.message)
                }
            }
        }

        filterViewModel.loadFiltersIfNeeded()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The screen width changes on rotation, so the span count must be worked out again.
        updateLayoutManager()
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        getBinding.loadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Every argument defaults to null, so applyFilters() with no arguments requests the category
     * with no filters; loadFilters and the dialog's clear use it this way.
     */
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
        Logger.log("filterResult: selectedCategory $selectedCategory")
        filterViewModel.setupPagingSource(
            getPagingAdapter(),
            selectedCategory?.id ?: 0,
            sort,
            genre,
            country,
            year,
            audio,
            subtitle,
            typhlo,
            sign
        )
    }

    private fun updateLayoutManager() {
        if (selectedCategory != null) {
            // Span count: how many video rows fit across the screen width
            val displayMetrics = resources.displayMetrics
            // Integer division drops the remainder: a width of 1080 px with a 320 px row width
            // gives 3 columns.
            val spanCount = displayMetrics.widthPixels / resources.getDimension(R.dimen.video_row_width).toInt()
            getBinding.grid.layoutManager = GridLayoutManager(context, spanCount)
        } else {
            // The category list uses a single vertical column.
            getBinding.grid.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    /**
     * selectedCategory must be set first because loadFilters and updateLayoutManager read it, and
     * loadFilters sets selectedFilter before the dialog receives it; clearFilters then resets the
     * choices made for the previous category.
     */
    private fun selectCategory(category: Category) {
        selectedCategory = category
        loadFilters()
        updateLayoutManager()
        filterDialog?.setCategory(selectedFilter)
        filterDialog?.clearFilters()
        // This is the same adapter that loadFilters already passed to the paging source through
        // applyFilters.
        getBinding.grid.adapter = getPagingAdapter()

        getBinding.toolbar.show()
        getBinding.toolbar.title = category.title

        // Moves the grid down by 56 dp while the toolbar is shown above it.
        val marginTop = 56.dpToPx()
        getBinding.grid.layoutParams = (getBinding.grid.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = marginTop
        }

        getBinding.toolbar.title = category.title
        getBinding.toolbar.setNavigationIcon(R.drawable.ic_back)
        getBinding.toolbar.setNavigationOnClickListener { showCategories() }
    }

    private fun showCategories(animate: Boolean = true) {
        // Fades the grid out over 100 ms, switches without animation, then fades in over 200 ms;
        // the return keeps the switch from running twice.
        if (animate) {
            getBinding.grid.fadeOut(100) {
                showCategories(false)
                getBinding.grid.fadeIn(200)
            }
            return
        }
        pagingAdapter = null
        selectedCategory = null
        getBinding.openFilters.fadeOut()
        updateLayoutManager()
        // Requires a non-null configuration.
        getBinding.grid.adapter =
            CategoryAdapter(filterViewModel.getConfiguration()!!.categories) { category ->
                getBinding.grid.fadeOut(100) {
                    selectCategory(category)
                }
            }

        getBinding.toolbar.setTitle(R.string.categories)
        getBinding.toolbar.setNavigationIcon(null)
        // The empty listener replaces the back handler that selectCategory installed.
        getBinding.toolbar.setNavigationOnClickListener {  }
    }

    private fun showError(message: String?) {
        ActionDialog(requireContext())
            .setTitleRes(R.string.fetch_content_error)
            .setMessageText(message)
            .setPositiveButton(R.string.retry) {
                // Retrying starts a new fetch of the filter list.
                filterViewModel.loadFiltersIfNeeded()
            }
            .setNegativeButton(R.string.no) {
                // Declining a retry falls back to the category list.
                showCategories(false)
            }
            .show()
    }

    private fun getPagingAdapter(): VideoRowAdapter {
        if (pagingAdapter == null) {
            // AppSettings.showAds is read only when the adapter is built, so a change reaches only
            // the next adapter.
            pagingAdapter = VideoRowAdapter(AppSettings.showAds, baseActivity.playVideoHandler, baseActivity.playVideoHandler).apply {
                addLoadStateListener {
                    // Initial or refresh loads show the full loading view, while page appends only
                    // feed the progress overlay.
                    setLoadingVisible(it.refresh is LoadState.Loading)
                    if (it.refresh is LoadState.Error) {
                        Toast.makeText(context, R.string.fetch_content_error, Toast.LENGTH_LONG).show()
                    }
                    isAppending = it.append is LoadState.Loading
                    updateOverlay()
                    if (it.refresh is LoadState.NotLoading) {
                        // Finishes the fade-out that began when a category was clicked.
                        getBinding.grid.fadeIn(200)
                    }
                    // Shows the empty message only when the source has finished loading, the last
                    // page has been reached and the adapter holds no items; in every other case,
                    // including during loading, the message is hidden.
                    if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached &&
                        (pagingAdapter?.itemCount ?: 0) == 0
                    ) {
                        getBinding.noAvailableMovies.show()
                    } else {
                        getBinding.noAvailableMovies.hide()
                    }
                }
            }
        }
        return pagingAdapter!!
    }

    private fun showFilterDialog() {
        // Without a matching filter category the button does nothing.
        if (selectedFilter == null) return
        // The dialog is built once and reused; selectCategory hands it each new category.
        if (filterDialog == null) {
            val context = requireContext()
            filterDialog = FilterDialog(context).apply {
                setCategory(selectedFilter)
                setListener(object : FilterDialog.FilterListener {
                    override fun onFiltersApplied(
                        sort: String?, genre: String?, country: String?, year: String?,
                        audio: String?, subtitle: String?, typhlo: Int?, sign: Int?
                    ) {
                        Logger.log("applyFilter year: $year")
                        // Both the dialog's typhlo and sign reach the paging source.
                        applyFilters(sort, genre, country, year, audio, subtitle, typhlo, sign)
                    }

                    override fun clear() {
                        // Clearing the dialog reloads the category with every filter set to null.
                        applyFilters()
                    }
                })
            }
        }

        filterDialog?.show()
    }

    private fun loadFilters() {
        Logger.log("loadFilters: filterResponse cats ${filterResponse?.categories}")
        // Uses -1 as the id to match when no category is selected.
        val filterCategory = filterResponse?.categories?.firstOrNull { it.id == (selectedCategory?.id ?: -1) }
        Logger.log("loadFilters: selectedCategory $selectedCategory")
        Logger.log("loadFilters: filterCategory $filterCategory")
        if (filterCategory != null) {
            getBinding.openFilters.fadeIn()
            selectedFilter = filterCategory
            applyFilters()
        } else {
            // When the selected id has no filter category, the screen returns to the category
            // list.
            showCategories()
        }
    }

    private fun updateOverlay() {
        val showProgress = atBottom && isAppending
        getBinding.progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        getBinding.openFilters.alpha = if (showProgress) 0f else 1f
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        getBinding.openFilters.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // At density 3, a 48 px navigation bar, a 144 px action bar height and 16 dp (48 px)
            // give a margin of 240 px.
            bottomMargin = systemBars.bottom + getActionBarHeight() + 16.dpToPx()
        }

        // Returns the insets unconsumed so child views still receive them.
        return insets
    }

    /**
     * Shows one row per category and passes each click to the callback given by showCategories.
     */
    private class CategoryAdapter(
        private val list: List<Category>,
        private val onCategoryClick: (Category) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        init {
            Logger.log("CategoryAdapter $list")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
            return CategoryViewHolder(view, onCategoryClick)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as CategoryViewHolder).bind(list[position])
        }

        private class CategoryViewHolder(
            itemView: View,
            private val onCategoryClick: (Category) -> Unit
        ) : RecyclerView.ViewHolder(itemView) {
            fun bind(category: Category) {
                // Relies on the root of item_category being a TextView; any other root throws
                // ClassCastException.
                val textView = itemView as TextView
                textView.text = category.title
                // The listener is replaced on every bind, so a recycled row reports the category
                // it now shows.
                itemView.setOnClickListener { onCategoryClick(category) }
            }
        }
    }
}
