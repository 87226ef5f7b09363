/*
 * Shows a scrolling home list of rows: a banner header, channel and video rows, and a rating
 * prompt, all built from MainViewModel's home items. Each success state from resultLiveData
 * creates a new HomeListAdapter and a Pager over HomeListPagingSource, which turns home items into
 * Sections three at a time through getHomeListItem. getHomeListItem also builds each row's inner
 * adapter and starts that row's loading. The rating prompt's actions record a choice on the
 * activity, then rebuild the whole list with a new rate-state number. A 5-star rating starts the
 * in-app review flow, and any lower rating offers a feedback e-mail. binding exists only from
 * onCreateView until onDestroyView, and getBinding throws outside that span.
 */
package ua.lormelor.lormelor.fragments.pages

import app.adapters.ChannelAdapter
import app.adapters.CollectionAdapter
import app.adapters.BasicViewHolder
import app.adapters.VideoListAdapter
import app.adapters.VideoRowAdapter
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.play.core.review.ReviewManagerFactory
import app.state.AppEventBus
import app.state.AppSettings
import dialogs.ActionDialog
import app.player.getPlayerSize
import app.player.dpToPx
import app.player.mainActivity
import app.player.setupPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.vod.grid.GridRow
import app.vod.grid.GridRowViewHolder
import app.result.ViewState
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.BuildConfig
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPageMyLormelorBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel
import ua.lormelor.lormelor.viewmodels.MainViewModel.Section
import ua.lormelor.lormelor.views.RateView
import ua.lormelor.lormelor.views.WidgetPagerForBanners

class PageMyLormelorFragment : BaseMyLormelorFragment() {

    /**
     * Both view models are scoped to the activity, so they are shared with the activity and any
     * other fragment in it. The delegates are read only through mainViewModel() and tvViewModel().
     */
    private val mainViewModelDelegate = activityViewModels<MainViewModel>()
    private val tvViewModelDelegate = activityViewModels<TvViewModel>()
    /**
     * Replaced on every submitHomeList call. The paging collector writes into whatever adapter
     * this field holds at that moment.
     */
    private var homeAdapter: HomeListAdapter? = null
    private var binding: FragmentPageMyLormelorBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * refreshJob is the coroutine that collects pagingFlow into homeAdapter. It is cancelled
     * before each new list starts and when the view is destroyed.
     */
    private var pagingFlow: Flow<PagingData<MainViewModel.Section>>? = null
    private var refreshJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.log("onCreateView")
        binding = FragmentPageMyLormelorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Pending handler work and the collector are stopped first. The adapter is detached from the
     * RecyclerView while binding is still set, and binding is nulled only after super, so nothing
     * touches a destroyed view.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        pagingFlow = null
        refreshJob?.cancel()
        homeAdapter = null
        binding!!.list.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission rebuilds the list from scratch. Any state other than Success submits an
        // empty list, which loads as a single empty page and clears the screen.
        mainViewModel().resultLiveData.observe(viewLifecycleOwner) {
            Logger.log("homeState $it")
            if (it is ViewState.Success) {
                // The activity's current rate state decides which home items buildHomeItems
                // returns.
                submitHomeList(mainViewModel().buildHomeItems(mainActivity.getRateState()))
            } else {
                submitHomeList(listOf())
            }
        }
        // A history event only asks the view model to refresh watched data. This observer does not
        // resubmit the list itself.
        AppEventBus.observe(viewLifecycleOwner) {
            if (it.name == AppEventBus.EventName.HISTORY) {
                mainViewModel().updateWatched()
            }
        }
        setupRefresh()
        // Top padding is the 56dp bar plus twice the status-bar inset, minus 8dp. At density 2
        // with a 24px inset that is 112 + 48 − 16 = 144px. Bottom padding is the navigation inset
        // plus 56dp. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            getBinding().list.setPadding(
                0,
                56.dpToPx() + bars.top * 2 - 8.dpToPx(),
                0,
                bars.bottom + 56.dpToPx()
            )
            insets
        }
    }

    /**
     * Only the holder at adapter position 0 gets the new getPlayerSize height. If that row is not
     * laid out, nothing changes, and banner rows created later take their height in
     * onCreateViewHolder.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding?.let { binding ->
            val bannerHolder = binding.list.findViewHolderForAdapterPosition(0)
            bannerHolder?.itemView?.let { bannerView ->
                val layoutParams = bannerView.layoutParams
                layoutParams.height = requireContext().getPlayerSize()
                bannerView.layoutParams = layoutParams
            }
        }
    }

    /**
     * A new adapter is built on every call, so every row of the previous list is dropped and
     * rebuilt. The old collector is cancelled before the new one starts, so two jobs never submit
     * data at once.
     */
    private fun submitHomeList(items: List<MainViewModel.HomeItem>) {
        val adapter = HomeListAdapter(lifecycle, mainActivity.onBannerClick)
        homeAdapter = adapter
        getBinding().list.adapter = adapter
        Logger.log("refresh: $items")

        pagingFlow = null
        refreshJob?.cancel()
        // The PagingConfig arguments are page size 3 and prefetch distance 3, with placeholders
        // off. Getting close to the loaded end therefore requests the next three home items.
        val pageSize = 3
        val pagingSource = HomeListPagingSource(items, pageSize) {
            getHomeListItem(it)
        }
        // The factory returns the one source built above. That source is never invalidated here.
        val pager = Pager(PagingConfig(pageSize, pageSize, false)) { pagingSource }
        pagingFlow = pager.flow
        refreshJob = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // collectLatest drops work on an older PagingData when a newer one arrives. After
                // onDestroyView nulls homeAdapter, the safe call submits nothing.
                pagingFlow?.collectLatest {
                    homeAdapter?.submitData(it)
                }
            }
        }

    }

    private fun setupRefresh() {
        // A refresh fires only after the user pulls down 100dp.
        getBinding().swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
        getBinding().swipeRefresh.setDistanceToTriggerSync(100.dpToPx())
    }

    /**
     * The spinner is hidden at once. New data comes back later through the resultLiveData
     * observer, which rebuilds the list.
     */
    private fun onSwipeRefresh() {
        getBinding().swipeRefresh.isRefreshing = false
        mainActivity.reloadData()
    }

    /**
     * Turns one home item into a row Section, or null when the row should be left out; the paging
     * source drops null rows. Each call creates a fresh inner adapter and starts its loading, so
     * every rebuilt list reloads all of its rows.
     */
    private fun getHomeListItem(item: MainViewModel.HomeItem): MainViewModel.Section? {
        Logger.log("getHomeListItem: $item")
        return when (item) {
            is MainViewModel.HomeItem.Collections -> {
                // A click opens a Collection built from only the clicked item's id and title.
                // Every other field is left empty or null.
                val adapter = CollectionAdapter(true) {
                    mainActivity.openCollection(
                        Collection(it.id, "", it.title, "", null, null, null, null)
                    )
                }
                // The placeholders stay visible until loadCollections fills the same adapter.
                adapter.setCollections(
                    CollectionCollection.getPlaceholders(NUM_PLACEHOLDERS)
                )
                mainViewModel().loadCollections(item.id, adapter)
                // The title is clickable only when the item has showTitle set. Otherwise GridRow
                // gets a null callback.
                val onTitleClick: (() -> Unit)? = if (item.showTitle) {
                    { mainActivity.openCollectionCollection(item.title, item.id) }
                } else {
                    null
                }
                // The id given here is what areContentsTheSame compares between an old row and a
                // new one.
                MainViewModel.Section.CollectionSection(TYPE_VOD, item.id.toLong(), GridRow(item.title, adapter, onTitleClick))
            }
            is MainViewModel.HomeItem.FavoritesItem -> {
                // The header takes a snapshot of banners and channels from TvViewModel at mapping
                // time.
                val banners = tvViewModel().getTopBanners()
                val channels = tvViewModel().getChannels()
                MainViewModel.Section.HeaderSection(banners, channels)
            }
            is MainViewModel.HomeItem.PlaylistCollection -> {
                val list = tvViewModel().getPlaylists()
                // item.idx indexes the current playlists. An index past the end throws
                // IndexOutOfBoundsException and fails the page load.
                val playlist = list[item.idx]
                Logger.log("PlaylistCollection, idx ${item.idx}, title ${playlist.title}, channels ${playlist.channls}")
                val adapter = ChannelAdapter(SADEVICE, mainActivity.onChannelClick)
                    .also {
                        setupPagingSource(it, playlist.channls)
                    }
                // The row id is idx plus PLAYLIST_ID_OFFSET, so idx 2 gives 10002.
                MainViewModel.Section.CollectionSection(
                    TYPE_CHANNELS, item.idx + PLAYLIST_ID_OFFSET,
                    GridRow(playlist.title, adapter) { mainActivity.openPlaylistCollection(item.idx) }
                )
            }
            is MainViewModel.HomeItem.ChannelCategory -> {
                // When no category has this id, the result is still a row, with no channels, id 0
                // and an empty title, and its title click does nothing.
                val category = tvViewModel().getCategoryById(item.id)
                val channels = category?.channels ?: listOf()
                val adapter = ChannelAdapter(item.id, mainActivity.onChannelClick)
                    .also {
                        setupPagingSource(it, channels)
                    }
                MainViewModel.Section.CollectionSection(
                    TYPE_CHANNELS,
                    category?.id ?: 0L,
                    GridRow(category?.name ?: "", adapter) { category?.let { mainActivity.openCategory(it) } }
                )
            }
            is MainViewModel.HomeItem.DownloadsItem -> {
                // The "see all" collection wraps the same list and uses its size for both count
                // fields.
                val downloadsList = mainViewModel().videos
                val adapter = VideoListAdapter(
                    downloadsList,
                    AppSettings.showAds,
                    mainActivity.onVideoClick,
                    mainActivity.onVideoLongClick
                )
                MainViewModel.Section.CollectionSection(TYPE_VOD, -1L,
                    GridRow(getString(R.string.continue_watching), adapter) {
                        mainActivity.openCollection(
                            Collection(
                                0, "watched", getString(R.string.continue_watching), "vod",
                                Videos(downloadsList.size, downloadsList, downloadsList.size), null, 0L, null
                            )
                        )
                    }
                )
            }
            is MainViewModel.HomeItem.MainCollection -> {
                // An element that is not a Collection throws ClassCastException. Ten placeholder
                // videos are submitted in lifecycleScope because submitData suspends.
                // setupCollectionPagingSource then loads the real videos into the same adapter.
                val collection = mainViewModel().collections[item.idx] as Collection
                val adapter = VideoRowAdapter(
                    AppSettings.showAds,
                    mainActivity.onVideoClick,
                    mainActivity.onVideoLongClick
                )
                lifecycleScope.launch {
                    adapter.submitData(PagingData.from(Video.getPlaceholders(10)))
                }
                mainViewModel().setupCollectionPagingSource(collection.id, adapter)
                MainViewModel.Section.CollectionSection(
                    TYPE_VOD,
                    collection.id.toLong(),
                    GridRow(collection.title, adapter) { mainActivity.openCollection(collection) }
                )
            }
            is MainViewModel.HomeItem.MoviesUkrainianItem -> {
                // A row appears only when a category with PREMIUM_CATEGORY_ID exists and has a
                // non-empty channel list. A missing category, a null channel list or an empty one
                // all yield null, and the row is skipped.
                tvViewModel().getCategories().firstOrNull { it.id == PREMIUM_CATEGORY_ID }?.let { category ->
                    if (!(category.channels?.isEmpty() ?: true)) {
                        val adapter = ChannelAdapter(category.id, mainActivity.onChannelClick)
                            .also {
                                setupPagingSource(it, category.channels)
                            }
                        MainViewModel.Section.CollectionSection(
                            TYPE_CHANNELS,
                            PREMIUM_CATEGORY_ID,
                            GridRow(category.name + " " + getString(R.string.online), adapter) {
                                mainActivity.openCategory(category)
                            }
                        )
                    } else {
                        null
                    }
                }
            }
            is MainViewModel.HomeItem.ContinueWatchingItem -> submitCustomDo()
        }.also {
            Logger.log("res $it")
        }
    }

    /**
     * The callback receives the ACTION_ codes sent by ActionViewHolder. Close passes 0, rate
     * passes 4 and dislike passes −100. Each of these replaces the whole list through
     * submitHomeList. Any other code does nothing.
     */
    private fun submitCustomDo(): MainViewModel.Section.DoYouLikeSection =
        MainViewModel.Section.DoYouLikeSection { action ->
            // The number passed to getHomeItems is the rate state of the home list
            when (action) {
                ACTION_CLOSE -> {
                    mainActivity.markRateClosed()
                    submitHomeList(mainViewModel().buildHomeItems(0))
                }
                ACTION_RATE -> {
                    mainActivity.markRated()
                    showRateView()
                    submitHomeList(mainViewModel().buildHomeItems(4))
                }
                ACTION_DONT_LIKE -> {
                    mainActivity.markDisliked()
                    setHomeListOfPlaylist()
                    submitHomeList(mainViewModel().buildHomeItems(-100))
                }
            }
        }

    /**
     * The dialog is shown before the rating sequence starts. A rating of 5 starts the store
     * review, and any lower rating opens the feedback dialog. Both paths mark the rating on the
     * activity again and close the dialog.
     */
    private fun showRateView() {
        val rateView = RateView(requireContext())
        val alertDialog = MaterialDialog(requireContext())
            .customView(view = rateView, noVerticalPadding = false)
            .title(R.string.rate_go)
        alertDialog.show()
        rateView.startRatingSequence()
        rateView.setListener(object : RateView.RatingListener {
            override fun onRated(rating: Int) {
                mainActivity.markRated()
                alertDialog.cancel()
                if (rating == 5) {
                    launchRequestReview()
                } else {
                    setHomeListOfPlaylist()
                }
            }
        })
    }

    /**
     * Only the positive button does anything, and it starts sendFeedback. The negative button just
     * closes the dialog.
     */
    private fun setHomeListOfPlaylist() {
        ActionDialog(requireContext())
            .setTitleRes(R.string.feedback_dialog_title)
            .setMessageRes(R.string.feedback_dialog_message)
            .setPositiveButton(R.string.feedback_write) { sendFeedback() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to mail apps. The body lists the SDK
     * level, the maker and model, and the app version, then leaves blank lines for the user's
     * text.
     */
    private fun sendFeedback() {
        val intent = Intent(Intent.ACTION_SENDTO)
        val androidVersion = getString(R.string.feedback_android_version, Build.VERSION.SDK_INT)
        val device = getString(R.string.feedback_device, "${Build.MANUFACTURER} ${Build.MODEL}")
        val appVersion = getString(R.string.feedback_app_version, BuildConfig.VERSION_NAME)
        val email = getString(R.string.profile_support_email_address)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))
        intent.putExtra(Intent.EXTRA_TEXT, "$androidVersion\n$device\n$appVersion\n\n")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("mailto:")
        // If no activity can take the chooser, the exception is caught and a toast is shown
        // instead.
        try {
            startActivity(Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Toast.makeText(context, "You haven't email application!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Every failure, whether the request fails or the launch fails, opens the store page.
     * startTime is taken just before the launch. For example, a flow that returns after 400ms
     * opens the store, while one that returns after 3s shows the thanks toast.
     */
    private fun launchRequestReview() {
        val manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow()
            .addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    val startTime = System.currentTimeMillis()
                    manager.launchReviewFlow(requireActivity(), request.result)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // A review flow that finishes within a second falls back to the store page
                                if (System.currentTimeMillis() - startTime < 1000L) {
                                    mainActivity.openPlayStore()
                                } else {
                                    Toast.makeText(requireContext(), R.string.rate_thanks, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                mainActivity.openPlayStore()
                            }
                        }
                        .addOnFailureListener { mainActivity.openPlayStore() }
                } else {
                    mainActivity.openPlayStore()
                }
            }
            .addOnFailureListener { mainActivity.openPlayStore() }
    }

    /**
     * The delegate resolves on first use, so it needs the fragment to be attached to its activity.
     */
    private fun mainViewModel(): MainViewModel = mainViewModelDelegate.value

    private fun tvViewModel(): TvViewModel = tvViewModelDelegate.value

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private fun getBinding(): FragmentPageMyLormelorBinding = binding!!

    companion object {
        /**
         * The TYPE_ values become CollectionSection.type, and DiffUtil compares that type to
         * decide whether two rows are the same item.
         */
        private const val TYPE_CHANNELS = 0
        private const val TYPE_VOD = 1

        private const val NUM_PLACEHOLDERS = 5

        private const val SADEVICE = 90001L
        private const val PLAYLIST_ID_OFFSET = 10000L
        private const val PREMIUM_CATEGORY_ID = 25L

        /**
         * These codes are shared between ActionViewHolder, which sends them, and submitCustomDo,
         * which handles them.
         */
        private const val ACTION_CLOSE = 0
        private const val ACTION_RATE = 1
        private const val ACTION_DONT_LIKE = -1
    }

    /**
     * View types are 0 for the header, 1 for grid rows and 2 for the rating prompt. A null item
     * gives −1, which falls to the blank 54dp spacer. Binding relies on each view type matching
     * its item's kind.
     */
    internal class HomeListAdapter(
        private val lifecycle: Lifecycle,
        private val onBannerClick: (ua.lormelor.common.models.TopBanner) -> Unit,
    ) : PagingDataAdapter<Section, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<Section>() {
        /**
         * Rows count as the same item by kind alone: any two headers, any two prompts, or two
         * collection rows of the same type. Contents then compare banner counts for headers and
         * ids for collection rows, and prompts always match. For example, channel rows with ids 25
         * and 10002 are the same item with changed contents, so the row is rebound.
         */
        private fun isSame(oldItem: Section, newItem: Section): Boolean {
            return (oldItem is MainViewModel.Section.HeaderSection && newItem is MainViewModel.Section.HeaderSection) ||
                    (oldItem is MainViewModel.Section.CollectionSection && newItem is MainViewModel.Section.CollectionSection
                            && oldItem.type == newItem.type) ||
                    (oldItem is MainViewModel.Section.DoYouLikeSection && newItem is MainViewModel.Section.DoYouLikeSection)
        }
        override fun areItemsTheSame(oldItem: Section, newItem: Section): Boolean =
            isSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean =
            isSame(oldItem, newItem) &&
            when (oldItem) {
                is MainViewModel.Section.HeaderSection ->  {
                    newItem as MainViewModel.Section.HeaderSection
                    oldItem.banners.size == newItem.banners.size
                }
                is MainViewModel.Section.CollectionSection -> {
                    newItem as MainViewModel.Section.CollectionSection
                    oldItem.id == newItem.id
                }
                is MainViewModel.Section.DoYouLikeSection -> {
                    newItem as MainViewModel.Section.DoYouLikeSection
                    true
                }
            }
    }) {
        private var bannerHolder: BannersViewHolder? = null

        // The when has no else branch, so these three kinds cover every Section.
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position) ?: return -1) {
                is MainViewModel.Section.HeaderSection -> 0
                is MainViewModel.Section.CollectionSection -> 1
                is MainViewModel.Section.DoYouLikeSection -> 2
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val bannerView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_texts_banners, parent, false)

                    // The header height is set to the player size when the holder is created, the
                    // same height onConfigurationChanged applies later.
                    val cp = ViewGroup.LayoutParams(MATCH_PARENT, parent.context.getPlayerSize())
                    bannerView.layoutParams = cp

                    BannersViewHolder(bannerView, lifecycle) {
                        onBannerClick.invoke(it)
                    }.also {
                        bannerHolder = it
                    }
                }
                1 -> GridRowViewHolder(parent)
                2 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_do_you_like, parent, false)
                    ActionViewHolder(view)
                }
                else -> {
                    val blankHeaderView = View(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, 54.dpToPx())
                    }
                    BasicViewHolder(blankHeaderView)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A null item is skipped. The casts below hold only because each holder class comes
            // from the matching view type, and a BasicViewHolder binds nothing.
            val item = getItem(position) ?: return
            when (holder) {
                is BannersViewHolder -> { holder.setBanners(item as MainViewModel.Section.HeaderSection) }
                is GridRowViewHolder -> { holder.bindGridRow((item as MainViewModel.Section.CollectionSection).gridRow) }
                is ActionViewHolder -> {
                    holder.bind(item as MainViewModel.Section.DoYouLikeSection)
                }
            }
        }

        internal class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The listeners are set again on every bind, so a recycled holder calls the callback
             * of the item it now shows.
             */
            fun bind(item: MainViewModel.Section.DoYouLikeSection) = with(itemView) {
                findViewById<ImageView>(R.id.close).apply {
                    setOnClickListener {
                        item.interaction.invoke(ACTION_CLOSE)
                    }
                }
                findViewById<LinearLayout>(R.id.rate).apply {
                    setOnClickListener {
                        item.interaction.invoke(ACTION_RATE)
                    }
                }
                findViewById<LinearLayout>(R.id.dontLike).apply {
                    setOnClickListener {
                        item.interaction.invoke(ACTION_DONT_LIKE)
                    }
                }
            }
        }

        internal class BannersViewHolder(itemView: View, private val lifecycle: Lifecycle, private val onBannerClick: (ua.lormelor.common.models.TopBanner) -> Unit) : RecyclerView.ViewHolder(itemView) {

            private var banners: WidgetPagerForBanners? = null

            /**
             * The pager is looked up on every bind. It receives the adapter's lifecycle together
             * with this holder's click callback.
             */
            fun setBanners(item: Section.HeaderSection) {
                banners = itemView.findViewById<WidgetPagerForBanners>(R.id.viewpager_texts_banners).apply {
                    setBanners(item.banners, item.channels, true, lifecycle) {
                        onBannerClick.invoke(it)
                    }
                }
            }
        }

    }

    /**
     * Page keys start at 1. Key n covers indexes (n−1)·pageSize up to n·pageSize, cut off at the
     * end of the list. For example, 7 items with pageSize 3 give key 1 → indexes 0–2 with next key
     * 2, key 2 → indexes 3–5 with next key 3, and key 3 → index 6 with no next key, since 9 ≥ 7.
     */
    internal class HomeListPagingSource(
        private val homeItems: List<MainViewModel.HomeItem>,
        private val pageSize: Int,
        private val itemMapper: (MainViewModel.HomeItem) -> MainViewModel.Section?
    ) : PagingSource<Int, MainViewModel.Section>() {
        init {
            Logger.log("list: $homeItems")
        }

        /**
         * Because prevKey is always null, this falls back to the anchor page's nextKey minus 1. On
         * the last page both keys are null, so the refresh starts at key 1.
         */
        override fun getRefreshKey(state: PagingState<Int, MainViewModel.Section>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                    anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
                }
            }
        }
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Section> {
            // The first load has no key and means page 1. A key of 0 or below also starts at index
            // 0.
            val nextPageNumber: Int = params.key ?: 1
            Logger.log("nextPageNumber $nextPageNumber")
            val startIndex = if (nextPageNumber > 0) (nextPageNumber - 1) * pageSize else 0
            var endIndex = startIndex + pageSize
            // The first branch cuts the last page short, the second returns nothing past the end,
            // and the third returns a full page.
            val sublist =
                if (startIndex < homeItems.size && endIndex >= homeItems.size) {
                    homeItems.subList(startIndex, homeItems.size)
                } else if (startIndex >= homeItems.size) {
                    listOf()
                } else {
                    homeItems.subList(startIndex, endIndex)
                }
            Logger.log("sublist size ${sublist.size}, $sublist")
            // Mapping runs inside load, so each row's inner adapter is built only when its page
            // loads. Dropping nulls can leave a page with fewer than pageSize rows, or with none.
            val sublistItems = sublist.map {
                itemMapper.invoke(it)
            }.filterNotNull()
            Logger.log("sublistItems size ${sublistItems.size}, pageSize $pageSize, $sublistItems")
            // A next key is offered while home items remain past this slice, even when some items
            // in it mapped to null.
            return LoadResult.Page(
                data = sublistItems,
                prevKey = null, // Only paging forward.
                nextKey = if (endIndex < homeItems.size) nextPageNumber + 1 else null
            )
        }

    }

}
