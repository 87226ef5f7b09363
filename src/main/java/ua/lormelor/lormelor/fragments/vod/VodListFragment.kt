/*
 * Shows one video-on-demand module as a vertical list of rows: a hero header, a strip of category
 * chips, and horizontal shelves for collections, watched videos and TV channel categories.
 * ModuleViewModel.getPage supplies a ModulePage, and showModulePage turns it into an ordered plan
 * of CinemaListType entries. CinemaPagingSource reads that plan five entries at a time and passes
 * each entry through buildRow, so a shelf is only built, and only starts loading, when its page is
 * requested. The module, watched and items fields are shared state that buildRow reads, so
 * showModulePage sets them before it starts the pager. A successful result from MainViewModel, a
 * HISTORY event, swipe-to-refresh and the error dialog's retry button all lead back to refresh.
 */
package ua.lormelor.lormelor.fragments.vod

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapters.BasicViewHolder
import app.adapters.ChannelAdapter
import app.adapters.CollectionAdapter
import app.adapters.VideoCardAdapter
import app.adapters.VideoListAdapter
import app.network.DeviceInfo
import app.player.dpToPx
import app.player.getActionBarHeight
import app.player.mainActivity
import app.player.getPlayerSize
import app.player.setupPagingSource
import app.result.ViewState
import app.state.AppEventBus
import app.state.AppEventBus.EventName
import app.state.AppSettings
import app.vod.grid.GridRow
import app.vod.grid.GridRowViewHolder
import dialogs.ActionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Module
import ua.lormelor.common.models.vod.ModulePage
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos
import ua.lormelor.common.viewmodels.ModuleViewModel
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentCinemaPageBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel
import ua.lormelor.lormelor.views.NestedScrollableHost
import ua.lormelor.lormelor.views.WidgetPagerForDigest

/**
 * The fragment needs a non-zero module id in its arguments, set through newInstance; without one,
 * refresh does nothing and the list stays empty.
 */
class VodListFragment : VodEpisodeBaseFragment() {
    private var _binding: FragmentCinemaPageBinding? = null
    /**
     * Read from the arguments on every access. It falls back to 0 when there are no arguments or
     * the key is missing, and refresh treats 0 as nothing to load.
     */
    private val moduleId: Int get() = arguments?.getInt(ARG_MODULE_ID) ?: 0 // by argument
    /**
     * Set by showModulePage. While it is null, buildRow returns null for every row type.
     */
    private var module: Module? = null
    /**
     * When this has at least one element, showModulePage adds the continue-watching row, and
     * buildRow then dereferences it with !!.
     */
    private var watched: List<Video>? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    private val moduleViewModel: ModuleViewModel by activityViewModels()
    private val tvViewModel: TvViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Replaced with a new instance on every showModulePage, so each page result starts from an
     * empty adapter.
     */
    private var adapter: CinemaAdapter? = null
    private var pagingData: Flow<PagingData<CinemaRow>>? = null
    private var loadJob: Job? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the banners first and then the digest entries. HeaderRow keeps this same list
     * instance, so the clear in showModulePage also empties the list held by the current header
     * row.
     */
    private val items = ArrayList<Any>()
    // Альфа хедера растёт со скроллом, после 200dp альфа 1f
    private val scrollThreshold = 200.dpToPx()
    /**
     * Used as the title action of plain collection shelves built in buildRow.
     */
    private val onCollectionSelected: (Collection) -> Unit = { mainActivity.openCollection(it) }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // In debug builds, scrolling leaves the header alpha unchanged; only showModulePage
            // sets it.
            if (!DeviceInfo.isDebug()) {
                updateHeaderAlpha(recyclerView.computeVerticalScrollOffset())
            }
        }
    }
    /**
     * Passed to CinemaAdapter and onward to the digest pager and the category chips, so their
     * clicks reach the activity's navigation.
     */
    private val interaction = object : VideoDetailCallbacks {
        override fun onCollectionSelected(category: Collection) {
            mainActivity.openCollection(category)
        }

        override fun onVideoSelected(video: Video) {
            mainActivity.openVideo(video)
        }

        override fun onBannerSelected(topBanner: TopBanner) {
            mainActivity.bannerClickListener.invoke(topBanner)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.log("onCreateView")
        _binding = FragmentCinemaPageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("onViewCreated")

        // Registers the scroll listener that onDestroyView removes again.
        setupRecycler()
        setupSwipeRefresh()
        // Padding is computed from the live insets, mixing dp and pixels. With a 60px top bar and
        // 3px per dp, top padding is 168 + 120 - 24 = 264px.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The bottom padding leaves room for the system bar, the action bar and 16dp, so the
            // last shelf can scroll clear of them.
            binding.recyclerView.setPadding(
                0,
                56.dpToPx() + bars.top * 2 - 8.dpToPx(),
                0,
                bars.bottom + getActionBarHeight() + 16.dpToPx()
            )
            val tabBackground = binding.tabBackground
            // The tab background grows with the status bar so that its alpha fade (see
            // updateHeaderAlpha) covers the area behind it.
            tabBackground.updateLayoutParams {
                height = bars.top + 112.dpToPx()
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Every Success from resultLiveData reloads the page with force set to true.
        mainViewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (it is ViewState.Success) {
                refresh(true)
            }
        }
        // On a HISTORY event, it waits one second, updates the watched list and then reloads
        // without forcing. The coroutine runs in the view's lifecycle scope, so it is cancelled if
        // the view is destroyed during the wait.
        AppEventBus.observe(viewLifecycleOwner) { event ->
            if (event.name == EventName.HISTORY) {
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        delay(1000)
                        mainViewModel.updateWatched()
                        refresh(false)
                    }
                }
            }
        }
    }

    /**
     * Resizes the item at adapter position 0 to the current player size. This only happens if that
     * holder is currently laid out; otherwise the size is taken again when the holder is next
     * created.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // кастомно задать размер плеера в хедере
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(0)
        if (holder != null) {
            val layoutParams = holder.itemView.layoutParams
            layoutParams.height = requireContext().getPlayerSize()
            holder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * The order matters. The listener is removed while the binding is still valid, and the load
     * job is cancelled so no more paging data is submitted to the dropped adapter. The binding is
     * cleared last, after super.
     */
    override fun onDestroyView() {
        binding.recyclerView.removeOnScrollListener(scrollListener)
        adapter = null
        pagingData = null
        loadJob?.cancel()
        super.onDestroyView()
        _binding = null
        Logger.log("onDestroyView")
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingView.setLoading(loading)
    }

    private fun setupRecycler() {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            setLoading(true)
            // The swipe spinner is hidden at once, and the loading view shows progress instead.
            binding.swipeRefreshLayout.isRefreshing = false
            // Clears the module view model before the reload below.
            moduleViewModel.clear()
            // Debug builds reload the settings instead of the page; other builds call refresh
            // without forcing.
            if (DeviceInfo.isDebug()) {
                mainViewModel.reloadSettings(false)
            } else {
                refresh(false)
            }
        }
    }

    private fun updateHeaderAlpha(offset: Int) {
        // With the 200dp threshold, an offset of 100dp gives alpha 0.5 and an offset of 0 gives a
        // fully transparent header. Anything past 200dp stays at 1.
        val alpha = if (offset <= scrollThreshold) offset.toFloat() / scrollThreshold else 1f
        binding.tabBackground.alpha = alpha
    }

    /**
     * The force flag is handed straight to getPage; onViewCreated passes true when MainViewModel
     * reports success.
     */
    private fun refresh(force: Boolean) {
        if (moduleId == 0) return
        setLoading(true)
        // lifecycleScope belongs to the fragment rather than its view, so this collector can
        // outlive the binding. The null check below drops states that arrive after onDestroyView.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                moduleViewModel.getPage(moduleId, force).collectLatest { state ->
                    Logger.log("refresh, getPage, state ${lifecycle.currentState}")
                    if (_binding == null) {
                        return@collectLatest
                    }
                    when (state) {
                        is ViewState.Success -> {
                            binding.loadingView.setLoading(false)
                            showModulePage(state.data)
                        }

                        is ViewState.Error -> {
                            Logger.log("error ${state.apiError}")
                            binding.loadingView.setLoading(false)
                            showError(state.apiError.message)
                        }

                        is ViewState.Loading -> {
                            // A Loading state passes its own flag to the loading view, so the view
                            // can show or hide progress.
                            binding.loadingView.setLoading(state.loading)
                        }
                    }
                }
            }
        }
    }

    private fun showError(message: String?) {
        setLoading(false)
        // The dialog's positive button retries with a non-forced refresh. The negative button only
        // closes the dialog.
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_error, Color.RED)
            .setTitleRes(R.string.action_failed)
            .setMessageText(message)
            .setPositiveButton(R.string.refresh) {
                refresh(false)
            }
            .setNegativeButton(R.string.close, null)
            .show()
    }

    /**
     * Builds the row plan in a fixed order: the header or two spacers, categories, kids channels
     * in debug builds for module 4, continue watching, sport channels, and then one row per module
     * collection, with the Premier League row placed among them.
     */
    private fun showModulePage(data: ModulePage) {
        setLoading(false)
        module = data.module
        watched = data.watched
        // items is cleared and refilled before the pager starts, so the header row built from it
        // sees only this page's banners and digest.
        items.clear()
        items.addAll(data.banner.orEmpty())
        items.addAll(data.digest.orEmpty())
        adapter = CinemaAdapter(interaction)
        binding.recyclerView.adapter = adapter

        // generate all list with data
        val list = mutableListOf<CinemaListType>()
        // hero header with digest
        if (items.size > 0) {
            list.add(CinemaListType.HeaderType)
        } else {
            // Example: a page with no banners and no digest gets two LoadingType entries, which
            // buildRow turns into two EmptyRow spacers of 54dp each.
            list.add(CinemaListType.LoadingType)
            list.add(CinemaListType.LoadingType)
        }
        // categories
        list.add(CinemaListType.CategoriesType)
        if (DeviceInfo.isDebug() && moduleId == 4) {
            list.add(CinemaListType.KidsChannelsType)
        }
        // A null watched list counts as size 0, so the row is left out.
        if ((watched?.size ?: 0) > 0) list.add(CinemaListType.ContinueWatchingType)
        if (data.module.isSport()) {
            list.add(CinemaListType.SportChannelsType)
        }
        val collections = data.module.collections.orEmpty()
        for (i in collections.indices) {
            val collection = collections[i]
            // Collections flagged isCollection carry their title, id and showTitle flag into the
            // plan. Other collections store only their index i, which buildRow uses to read back
            // into module.collections.
            if (collection.isCollection) {
                list.add(
                    CinemaListType.CollectionsType(
                        title = collection.title,
                        id = collection.id,
                        showTitle = collection.poster?.showTitle == true,
                    )
                )
            } else {
                list.add(CinemaListType.CollectionType(i))
            }
            // Премьер-лига идёт после коллекции Бундеслиги, а без неё — после третьей коллекции
            if (data.module.isSport()) {
                // Worked out on every iteration. With collection ids [5, 171, 8], the row follows
                // index 1. Without id 171, it follows index 2, so it is not added at all when
                // there are fewer than three collections, or when category 9005 is missing.
                val hasBundesligue = collections.firstOrNull { it.id == 171 } != null
                val premierLeagueCat = tvViewModel.getCategoryById(9005L)
                Logger.log("hasBundesligue $hasBundesligue; premierLeagueCat ${premierLeagueCat?.name}")
                if (
                    premierLeagueCat != null
                    && (hasBundesligue && collection.id == 171
                            || !hasBundesligue && i == 2)
                ) {
                    Logger.log("add PremierLeague")
                    list.add(CinemaListType.PremierLeagueType)
                }
            }
        }

        // The previous load job is cancelled before the new pager starts, so the old flow cannot
        // keep submitting to a dropped adapter.
        pagingData = null
        loadJob?.cancel()
        // The factory below returns this one instance. Its page size of 5 matches PagingConfig,
        // and load uses its own size rather than params.loadSize, so even the first load returns
        // at most five plan entries.
        val pagingSource = CinemaPagingSource(list, 5, ::buildRow)
        pagingData = Pager(
            PagingConfig(
                pageSize = 5,
                prefetchDistance = 3,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                pagingSource
            }
        ).flow
        // Collection runs on Dispatchers.IO inside the fragment's lifecycleScope. The job is kept
        // so that onDestroyView and the next showModulePage can cancel it.
        loadJob = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                pagingData?.collectLatest { adapter?.submitData(it) }
            }
        }
        // Sets the header alpha for the current scroll position, because no scroll event follows a
        // new adapter.
        updateHeaderAlpha(binding.recyclerView.computeVerticalScrollOffset())
    }

    /**
     * Builds the cinema row for its type. Rows with their own adapter start loading their data here.
     * Returns null when the row has nothing to show.
     */
    private fun buildRow(listType: CinemaListType): CinemaRow? {
        // This reads the field, not a parameter, so rows built before showModulePage sets it come
        // back as null and are dropped by the paging source.
        val module = this.module ?: return null
        return when (listType) {
            CinemaListType.HeaderType -> {
                // The row shares the items list instead of copying it.
                CinemaRow.HeaderRow(items, module.id)
            }

            CinemaListType.CategoriesType -> {
                CinemaRow.CategoriesRow(
                    categories = module.categories ?: emptyList(),
                    moduleId = module.id,
                )
            }

            CinemaListType.LoadingType -> CinemaRow.EmptyRow

            is CinemaListType.CollectionType -> {
                // idx was the loop index over this same collections list in showModulePage.
                val collection = module.collections.orEmpty()[listType.idx]
                val adapter = VideoCardAdapter(
                    showAds = AppSettings.showAds,
                    videoClickListener = mainActivity.videoClickListener,
                    deliveryClickListener = mainActivity.deliveryClickListener,
                ).apply {
                    // The adapter starts with ten placeholder videos; setupCollectionPagingSource
                    // is then given the collection id and this adapter.
                    lifecycleScope.launch {
                        submitData(PagingData.from(Video.getPlaceholders(10)))
                    }
                }
                mainViewModel.setupCollectionPagingSource(collection.id, adapter)
                val gridRow = GridRow(
                    collection.title,
                    adapter,
                ) { onCollectionSelected(collection) }
                CinemaRow.CollectionsRow(gridRow, moduleId = module.id)
            }

            is CinemaListType.CollectionsType -> {
                // A click opens a Collection built from only the item's id and title, with the
                // other fields empty or null.
                val adapter = CollectionAdapter(
                    isResize = true,
                    onCollectionSelected = { item ->
                        mainActivity.openCollection(
                            Collection(item.id, "", item.title, "", null, null, null, null)
                        )
                    },
                ).apply {
                    // Five placeholder entries are shown before loadCollections receives the id
                    // and this adapter.
                    setCollections(CollectionCollection.getPlaceholders(5))
                }
                // The grid row's title action is only set when showTitle is true; otherwise null
                // is passed.
                mainViewModel.loadCollections(listType.id, adapter)
                val gridRow =
                    GridRow(
                        listType.title,
                        adapter,
                        if (listType.showTitle) {
                            { mainActivity.openCollectionsList(listType.title, listType.id) }
                        } else {
                            null
                        },
                    )
                CinemaRow.CollectionsRow(gridRow, moduleId = moduleId)
            }

            CinemaListType.ContinueWatchingType -> {
                // ContinueWatchingType is only planned when watched has elements, and
                // showModulePage assigns watched before starting the pager.
                val list = watched!!
                val adapter = VideoListAdapter(
                    list = list,
                    showAds = AppSettings.showAds,
                    videoClickListener = mainActivity.videoClickListener,
                    deliveryClickListener = mainActivity.deliveryClickListener,
                )
                val gridRow = GridRow(
                    getString(R.string.continue_watching),
                    adapter,
                    {
                        // The title action opens a Collection assembled locally from the watched
                        // list, with id 0 and the string "watched".
                        mainActivity.openCollection(
                            Collection(
                                0,
                                "watched",
                                getString(R.string.continue_watching),
                                "vod",
                                Videos(list.size, list, list.size),
                                null,
                                0L,
                                null
                            )
                        )
                    },
                )
                CinemaRow.CollectionsRow(gridRow, moduleId = moduleId)
            }

            // Looks up the TV category with id 14. The row is dropped when that category is
            // missing or has no channels, and CinemaPagingSource filters the null out.
            CinemaListType.SportChannelsType -> {
                val category =
                    tvViewModel.getCategories().firstOrNull { it.id == 14L }
                val channelList = category?.channels
                if (category == null || channelList.isNullOrEmpty()) return null
                val adapter = ChannelAdapter(
                    categoryId = category.id,
                    channelClickListener = mainActivity.channelClickListener,
                )
                setupPagingSource(adapter, channelList)
                val gridRow = GridRow(
                    getString(R.string.sport_channels_on_tv),
                    adapter,
                    { mainActivity.openChannelCategory(category) },
                )
                CinemaRow.CollectionsRow(gridRow, moduleId = module.id)
            }

            // Same as the sport row, but for the TV category with id 15.
            CinemaListType.KidsChannelsType -> {
                val category =
                    tvViewModel.getCategories().firstOrNull { it.id == 15L }
                val channelList = category?.channels
                if (category == null || channelList.isNullOrEmpty()) return null
                val adapter = ChannelAdapter(
                    categoryId = category.id,
                    channelClickListener = mainActivity.channelClickListener,
                )
                setupPagingSource(adapter, channelList)
                val gridRow = GridRow(
                    getString(R.string.kids_channels),
                    adapter,
                    { mainActivity.openChannelCategory(category) },
                )
                CinemaRow.CollectionsRow(gridRow, moduleId = module.id)
            }

            // Only a missing category drops this row; its channel list is not checked for
            // emptiness here.
            CinemaListType.PremierLeagueType -> {
                val category = tvViewModel.getCategoryById(9005L)
                if (category == null) return null
                val adapter = ChannelAdapter(
                    categoryId = category.id,
                    channelClickListener = mainActivity.channelClickListener,
                )
                setupPagingSource(adapter, category.channels)
                val gridRow = GridRow(
                    category.name,
                    adapter,
                    { mainActivity.openChannelCategory(category) },
                )
                CinemaRow.CollectionsRow(gridRow, moduleId = module.id)
            }
        }
    }

    companion object {
        private const val ARG_MODULE_ID = "module_id"

        /**
         * @param moduleId Id of module.
         */
        fun newInstance(moduleId: Int) = VodListFragment().apply {
            // The id is stored in the arguments bundle so that the moduleId getter can read it
            // back.
            arguments = bundleOf(ARG_MODULE_ID to moduleId)
        }
    }

    /**
     * The planned shape of each row. Objects compare by identity, while the data classes carry
     * what buildRow needs to build their row.
     */
    private sealed class CinemaListType {
        object HeaderType : CinemaListType()
        object CategoriesType : CinemaListType()
        data class CollectionsType(val title: String, val id: Int, val showTitle: Boolean) : CinemaListType() {
            override fun toString(): String = "Collections(title=$title, id=$id, showTitle=$showTitle)"
        }
        object ContinueWatchingType : CinemaListType()
        object SportChannelsType : CinemaListType()
        object KidsChannelsType : CinemaListType()
        object PremierLeagueType : CinemaListType()
        object LoadingType : CinemaListType()
        data class CollectionType(val idx: Int) : CinemaListType() {
            override fun toString(): String = "Collection(idx=$idx)"
        }
    }

    /**
     * Built rows. CinemaAdapter maps HeaderRow, CategoriesRow and CollectionsRow to view types 0,
     * 1 and 2, and every other row to the spacer.
     */
    private sealed class CinemaRow {
        object EmptyRow : CinemaRow()
        data class CollectionsRow(val gridRow: GridRow, val moduleId: Int) : CinemaRow() {
            override fun toString(): String = "Collections(gridRow=$gridRow, moduleId=$moduleId)"
        }
        data class HeaderRow(val inhouses: List<Any>, val moduleId: Int) : CinemaRow() {
            override fun toString(): String = "Header(inhouses=${inhouses}, moduleId=$moduleId)"
        }
        data class CategoriesRow(val categories: List<Collection>, val moduleId: Int) : CinemaRow() {
            override fun toString(): String = "Categoryes(categories=$categories, moduleId=${moduleId})"
        }
    }

    /**
     * Serves the fixed plan page by page, turning each entry into a row with mapper only when its
     * page is loaded.
     */
    private class CinemaPagingSource(
        private val list: List<CinemaListType>,
        private val pageSize: Int,
        private val mapper: (CinemaListType) -> CinemaRow?,
    ) : PagingSource<Int, CinemaRow>() {

        // Pages start at 1; each page maps its slice of row types and drops rows with nothing to show
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CinemaRow> {
            val page = params.key ?: 1
            // Example with a plan of 12 entries and a page size of 5: page 1 covers entries 0 to
            // 4, page 2 covers 5 to 9, and page 3 covers 10 to 11 with no next key. Any page of 0
            // or below is treated as starting at 0.
            val from = if (page > 0) (page - 1) * pageSize else 0
            val to = pageSize + from
            // The slice is clamped at the end of the plan, so the last page can be shorter than
            // pageSize.
            val types = if (from < list.size && to >= list.size) {
                list.subList(from, list.size)
            } else if (from >= list.size) {
                emptyList()
            } else {
                list.subList(from, to)
            }
            // Null rows are removed, so a page can hold fewer rows than the entries it covered.
            val rows = types.map(mapper).filterNotNull()
            // A next page is requested while row types remain past this slice, even when some of
            // them mapped to null. prevKey is always null, so loading only runs forward.
            return LoadResult.Page(rows, null, if (to < list.size) page + 1 else null)
        }

        /**
         * Finds the page closest to the anchor and reconstructs its key from a neighbour's key.
         */
        override fun getRefreshKey(state: PagingState<Int, CinemaRow>): Int? {
            val anchorPosition = state.anchorPosition ?: return null
            val page = state.closestPageToPosition(anchorPosition)
            val prevKey = page?.prevKey
            if (prevKey != null) return prevKey + 1
            // Since load never sets prevKey, this path is the one taken. For the last page nextKey
            // is null, so the result is null and refresh starts again at page 1.
            val nextKey = page?.nextKey ?: return null
            return nextKey - 1
        }
    }

    /**
     * Pages of CinemaRow items are shown by type: a digest header, a category strip, grid shelves
     * and spacers.
     */
    private class CinemaAdapter(val interaction: VideoDetailCallbacks) :
        PagingDataAdapter<CinemaRow, ViewHolder>(object : DiffUtil.ItemCallback<CinemaRow>() {
            /**
             * Any two rows of the same subclass count as the same item, so every pair of
             * collection rows matches.
             */
            override fun areItemsTheSame(oldItem: CinemaRow, newItem: CinemaRow): Boolean =
                when {
                    oldItem is CinemaRow.HeaderRow && newItem is CinemaRow.HeaderRow -> true
                    oldItem is CinemaRow.CategoriesRow && newItem is CinemaRow.CategoriesRow -> true
                    oldItem is CinemaRow.CollectionsRow && newItem is CinemaRow.CollectionsRow -> true
                    oldItem is CinemaRow.EmptyRow && newItem is CinemaRow.EmptyRow -> true
                    else -> false
                }

            /**
             * Header and category rows compare only their list sizes and module id. Collection
             * rows compare only their module id, so two shelves with different contents but the
             * same module count as unchanged.
             */
            override fun areContentsTheSame(oldItem: CinemaRow, newItem: CinemaRow): Boolean =
                when {
                    oldItem is CinemaRow.HeaderRow && newItem is CinemaRow.HeaderRow -> oldItem.inhouses.size == newItem.inhouses.size
                            && oldItem.moduleId == newItem.moduleId
                    oldItem is CinemaRow.CategoriesRow && newItem is CinemaRow.CategoriesRow -> oldItem.categories.size == newItem.categories.size
                            && oldItem.moduleId == newItem.moduleId
                    oldItem is CinemaRow.CollectionsRow && newItem is CinemaRow.CollectionsRow -> oldItem.moduleId == newItem.moduleId
                    oldItem is CinemaRow.EmptyRow && newItem is CinemaRow.EmptyRow -> true
                    else -> false
                }
        }) {
        private var digestHolder: DigestViewHolder? = null

        // The view types come from getItemViewType: 0 is the header, 1 the category strip, 2 a
        // grid shelf, and anything else a spacer.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                0 -> {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_digest_with_player, parent, false)
                    // The header is given the player height plus 64dp; onConfigurationChanged
                    // later sets the plain player height.
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.context.getPlayerSize() + 64.dpToPx(),
                    )
                    DigestViewHolder(view, interaction).also {
                        digestHolder = it
                    }
                }
                // The horizontal strip is wrapped in NestedScrollableHost and padded 18dp on the
                // left, with clipToPadding off so the chips scroll under the padding.
                1 -> {
                    val host = NestedScrollableHost(parent.context)
                    val view = RecyclerView(parent.context).apply {
                        layoutParams =
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
                        setPadding(18.dpToPx(), 0, 0, 0)
                        clipToPadding = false
                        // Scans the items loaded so far with peek for the first CategoriesRow. If
                        // none is loaded yet, the strip gets no adapter at creation.
                        var categories: List<Collection>? = null
                        for (i in 0 until itemCount) {
                            val row = peek(i)
                            if (row is CinemaRow.CategoriesRow) {
                                categories = row.categories
                                break
                            }
                        }
                        if (categories != null) {
                            adapter = CategoriesAdapter(categories, interaction)
                        }
                    }
                    host.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    BasicViewHolder(host)
                }
                // Both EmptyRow and the -1 returned for an unloaded position fall through to a
                // 54dp spacer.
                2 -> GridRowViewHolder(parent)
                else -> {
                    val view = View(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 54.dpToPx())
                    }
                    BasicViewHolder(view)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // peek reads the loaded item without triggering a page load, and a position not yet
            // loaded maps to -1.
            return when (peek(position) ?: return -1) {
                is CinemaRow.HeaderRow -> 0
                is CinemaRow.CategoriesRow -> 1
                is CinemaRow.CollectionsRow -> 2
                else -> 4
            }
        }

        // The casts rely on getItemViewType having picked the holder from the same row subclass at
        // this position.
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = peek(position) ?: return
            when (holder) {
                is DigestViewHolder -> {
                    holder.bind(item as CinemaRow.HeaderRow)
                }

                is BasicViewHolder -> {
                    // The adapter is only replaced when the holder's item view is itself a
                    // RecyclerView.
                    val itemView = holder.itemView
                    if (itemView is RecyclerView) {
                        itemView.adapter = CategoriesAdapter((item as CinemaRow.CategoriesRow).categories, interaction)
                    }
                }

                is GridRowViewHolder -> {
                    holder.bindGridRow((item as CinemaRow.CollectionsRow).gridRow)
                }
            }
        }

        // Shows the header row's banners and digest in the pager view from the inflated layout.
        class DigestViewHolder(view: View, private val interaction: VideoDetailCallbacks) : ViewHolder(view) {
            private var digestView: WidgetPagerForDigest? = null

            fun bind(item: CinemaRow.HeaderRow) {
                digestView = itemView.findViewById<WidgetPagerForDigest>(R.id.player_digest_view).apply {
                    // A tap on a Video opens the video and a tap on a TopBanner goes to the banner
                    // listener. Any other item type is ignored.
                    setInhouses(item.inhouses) {
                        when (it) {
                            is Video -> interaction.onVideoSelected(it)
                            is TopBanner -> interaction.onBannerSelected(it)
                        }
                    }
                }
            }
        }

        // Shows one chip per category in the horizontal strip, and reports taps through the
        // fragment's callbacks.
        private class CategoriesAdapter(
            private val list: List<Collection>,
            private val interaction: VideoDetailCallbacks,
        ) : RecyclerView.Adapter<ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cinema_cat, parent, false)
                return CategoryViewHolder(view, interaction)
            }

            override fun getItemCount(): Int = list.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                (holder as CategoryViewHolder).bind(list[position])
            }

            private class CategoryViewHolder(
                view: View,
                private val interaction: VideoDetailCallbacks
            ) : ViewHolder(view) {

                /**
                 * Each bind sets the chip text and replaces its click listener, so a recycled chip
                 * opens only its current collection.
                 */
                fun bind(item: Collection) {
                    itemView.findViewById<TextView>(R.id.chip_text_view).apply {
                        text = item.title
                        setOnClickListener { onItemClick(item) }
                    }
                }

                private fun onItemClick(item: Collection) {
                    interaction.onCollectionSelected(item)
                }
            }
        }
    }
}
