/*
 * Shows the online TV page: a banner strip, a horizontal paged row of channel banners and a tabbed
 * pager with one channel list per favorite category, all under a collapsing app bar. Nothing is
 * built until the main view model reports a successful result. At that point the categories,
 * banners and channel row are created from the TV view model. Channel taps, favorite taps and drag
 * reorders from the nested lists flow back through one shared ChannelListener to the main activity
 * and the TV view model. The view binding exists only between onCreateView and onDestroyView, and
 * every helper reads it through requireBinding.
 */
package ua.lormelor.lormelor.fragments.pages

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.player.dpToPx
import app.player.mainActivity
import app.player.getPlayerSize
import app.player.isDestroyed
import app.player.loadImage
import app.player.setupPagingSource
import app.result.ViewState
import app.state.AppEventBus
import app.state.AppSettings
import dialogs.InfoDialog
import app.touch.ItemTouchAdapter
import app.touch.ItemTouchHolder
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.MainActivity
import ua.lormelor.lormelor.databinding.FragmentPageTvOnlineBinding
import ua.lormelor.lormelor.fragments.ChannelCategoryFragment
import ua.lormelor.lormelor.viewmodels.MainViewModel
import logging.Logger
import app.player.preferences
import java.util.Collections
import kotlin.math.abs

// Category whose channels can be reordered by dragging
private const val CATEGORY_ID_SORT = 90002L

/**
 * Hosts the page; its tab pages are ChannelCategoryFragment instances that CategoryPagerAdapter
 * creates with the listener below.
 */
class PageTvOnlineFragment : Fragment() {

    /**
     * Set in onCreateView and cleared last in onDestroyView; callbacks that may run after the view
     * is gone check it for null first.
     */
    private var binding: FragmentPageTvOnlineBinding? = null
    private var categoryAdapter: CategoryPagerAdapter? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    private val tvViewModel: TvViewModel by activityViewModels()

    /**
     * Kept in step with the pager adapter, so tab titles and the page callback can index it by
     * pager position.
     */
    private var categories: List<ChannelCategory> = emptyList()

    /**
     * Absolute app bar offset from the last handled callback, used to skip repeated notifications
     * for the same offset.
     */
    private var scrollOffset = 0
    /**
     * Height the bar view reaches when the app bar is fully collapsed; replaced by 64 dp plus the
     * top system bar inset once insets arrive.
     */
    private var headerHeight = 84.dpToPx()

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Show sort hint on sort category
            val category = categories[position]
            if (category.id == CATEGORY_ID_SORT) {
                val prefs = preferences
                // The flag defaults to true and is written as false before the dialog opens, so
                // the hint appears only the first time the sort page is selected while the
                // preference is unset.
                val showHint = prefs.getBoolean("sort_hint_list_key", true)

                if (showHint) {
                    prefs.edit().putBoolean("sort_hint_list_key", false).apply()
                    InfoDialog(requireContext()).show()
                }
            }
        }
    }

    /**
     * Shared with every category page; each callback forwards to the activity or to the view
     * model.
     */
    private val channelInteraction = object : ChannelListener {
        override fun onChannelSelected(channel: Channel, categoryId: Long) {
            mainActivity.playChannel(channel, categoryId)
        }

        override fun onChannelsLoaded(channels: List<Channel>) {
            // Receives the whole list after each drag step, so the stored favorites order is
            // rewritten on every move; a FAVORITE event with from = 0 is then dispatched on the
            // app event bus.
            tvViewModel.saveNewFavoritesOrder(channels)

            val bundle = Bundle()
            bundle.putInt("from", 0)
            AppEventBus.dispatchEvent(AppEventBus.AppEvent(AppEventBus.EventName.FAVORITE, bundle))
        }

        override fun onChannelChanged(channel: Channel) {
            // Invoked from the favorite icon in a list row; the row re-reads the channel's
            // favorite flag after this returns.
            mainActivity.showChannelInfo(channel)
        }
    }

    /**
     * Runs on each successful result, building a new pager adapter from the current favorite
     * categories and attaching tab titles by position.
     */
    private fun setupCategories() {
        categories = tvViewModel.getFavoriteCategories()
        categoryAdapter = CategoryPagerAdapter(this, categories, channelInteraction, 0)
        requireBinding().pager.adapter = categoryAdapter
        TabLayoutMediator(requireBinding().tabLayout, requireBinding().pager) { tab, position ->
            tab.text = categories[position].name
        }.attach()
        requireBinding().pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun setupSwipeRefresh() {
        requireBinding().swipeRefresh.setColorSchemeColors(AppSettings.primaryColor)
        requireBinding().swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorBackgroundLight)
        requireBinding().swipeRefresh.setOnRefreshListener {
            // The spinner is hidden at once and the reload is left to the activity, so the gesture
            // only triggers it.
            requireBinding().swipeRefresh.isRefreshing = false
            mainActivity.refreshChannels()
        }
    }

    private fun setupChannelList() {
        val interaction = object : BannerAdapter.BannerInteraction {
            override fun onClick(channel: Channel) {
                (activity as MainActivity).playChannel(channel)
            }
        }
        // false here makes each row load the channel's banner artwork with center crop instead of
        // its logo.
        val adapter = BannerAdapter(false, interaction)
        setupPagingSource(adapter, tvViewModel.getChannels())

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireBinding().recyclerView.layoutManager = layoutManager
        requireBinding().recyclerView.adapter = adapter
    }

    private fun removePageChangeCallback() {
        // requireBinding throws when the binding is already null; the exception is caught and
        // printed so teardown continues.
        try {
            requireBinding().pager.unregisterOnPageChangeCallback(pageChangeCallback)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun updateBannerHeight() {
        val banners = requireBinding().banners
        val params = banners.layoutParams
        // Banner height follows the player size computed from the context, so it is recomputed on
        // configuration changes as well as when banners are bound.
        params.height = requireContext().getPlayerSize()
        banners.layoutParams = params
    }

    private fun requireBinding(): FragmentPageTvOnlineBinding {
        // Throws IllegalStateException outside the window between onCreateView and onDestroyView.
        return checkNotNull(binding)
    }

    private fun setupAppBarListener() {
        requireBinding().appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The listener can still fire while the view is being torn down, so it returns
                // before touching a cleared binding.
                if (isDestroyed || binding == null) {
                    return
                }
                // verticalOffset is zero when the bar is expanded and grows negative as it
                // collapses.
                val offset = abs(verticalOffset)
                if (offset == scrollOffset) {
                    return
                }

                scrollOffset = offset
                // Example: a totalScrollRange of 300 and a verticalOffset of -150 give an offset
                // of 150 and a scale of 0.5, so with a headerHeight of 200 px the bar is set to
                // 100 px; fully collapsed gives scale 1 and the full header height. The fallback
                // of 1 applies only when the layout argument is null.
                val scale = scrollOffset.toFloat() / (appBarLayout?.totalScrollRange ?: 1)

                val bar = requireBinding().bar
                val barParams = bar.layoutParams
                barParams.height = (headerHeight * scale).toInt()
                bar.layoutParams = barParams

                // Pull-to-refresh is allowed only while the app bar is fully expanded; the enabled
                // state is written only when it actually changes.
                val enableSwipe = scale == 0f
                if (requireBinding().swipeRefresh.isEnabled != enableSwipe) {
                    requireBinding().swipeRefresh.isEnabled = enableSwipe
                }
            }
        })
    }

    private fun bindBanners() {
        // Hands the playable banners, the full channel list, the lifecycle and the activity's
        // banner callback to the banner view, then sizes it.
        requireBinding().banners.setBanners(
            tvViewModel.getPlayableBanners(),
            tvViewModel.getAllChannels(),
            true,
            lifecycle,
            mainActivity.bannerCallback
        )
        updateBannerHeight()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the root becomes the fragment's view.
        binding = FragmentPageTvOnlineBinding.inflate(inflater)
        return requireBinding().root
    }

    /**
     * The page callback and the adapter are released before binding is cleared, because both steps
     * go through requireBinding, which fails once binding is null.
     */
    override fun onDestroyView() {
        removePageChangeCallback()
        requireBinding().pager.adapter = null
        categoryAdapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The swipe and app bar listeners are set up immediately; views that depend on data wait
        // for the result observer below.
        setupSwipeRefresh()
        setupAppBarListener()

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            headerHeight = 64.dpToPx() + systemBars.top
            return@setOnApplyWindowInsetsListener insets
        }

        mainViewModel.resultLiveData.observe(viewLifecycleOwner) { viewState ->
            if (viewState is ViewState.Success<*>) {
                setupCategories()
                bindBanners()
                setupChannelList()
            }
        }

        // Settings changes recolor the tabs with the current primary color; the emitted value
        // itself is not read.
        mainViewModel.settingsLiveData.observe(viewLifecycleOwner) { _ ->
            val tabs = requireBinding().tabLayout
            tabs.setTabTextColors(Color.GRAY, AppSettings.primaryColor)
            tabs.setSelectedTabIndicatorColor(AppSettings.primaryColor)
        }

        // Shift the banners down by the system bar inset
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            headerHeight = 64.dpToPx() + systemBars.top
            val banners = requireBinding().banners
            val params = banners.layoutParams as ViewGroup.MarginLayoutParams
            // Also refreshes headerHeight. Example: with a 60 px top inset on a screen where 1 dp
            // is 3 px, the margin is 168 + 120 - 24 = 264 px.
            params.topMargin = 56.dpToPx() + systemBars.top * 2 - 8.dpToPx()
            banners.layoutParams = params
            return@setOnApplyWindowInsetsListener insets
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change such as rotation can change the value from getPlayerSize, so the
        // banner height is recomputed.
        updateBannerHeight()
    }

    /**
     * Paged adapter for the horizontal channel row; items are matched by id.
     */
    private class BannerAdapter(private val isListMode: Boolean, private val interaction: BannerInteraction) : PagingDataAdapter<Channel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Channel>() {
        override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean {
            return oldItem.id == newItem.id
        }
    }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_channel_on_banner, parent, false)
            return BannerViewHolder(layout, isListMode, interaction)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Paging can hand out null placeholders; those positions are left unbound.
            val banner = getItem(position)
            banner?.let {
                val bannerHolder = holder as BannerViewHolder
                bannerHolder.bind(it)
            }
        }

        private class BannerViewHolder(itemView: View, private val useImage: Boolean, private val interaction: BannerInteraction) : RecyclerView.ViewHolder(itemView) {

            /**
             * Called on every rebind, so the click listener is replaced with one for the current
             * channel.
             */
            fun bind(channel: Channel) {
                itemView.setOnClickListener {
                    interaction.onClick(channel)
                }

                val logo: ImageView = itemView.findViewById(R.id.image)
                // When useImage is true the channel logo is loaded; otherwise the banner artwork
                // fills the view edge to edge with center crop and no padding.
                if (useImage) {
                    logo.loadImage(channel.image)
                } else {
                    logo.loadImage(channel.banner)
                    logo.setPadding(0, 0, 0, 0)
                    logo.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
        }

        interface BannerInteraction {
            fun onClick(channel: Channel)
        }
    }

    /**
     * One page per entry in cats, each a new ChannelCategoryFragment receiving the shared listener
     * and the view mode; the list is fixed at construction.
     */
    class CategoryPagerAdapter(fragment: Fragment, private val cats: List<ChannelCategory>, private val interaction: ChannelListener, private val viewMode: Int) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            val category = cats[position]
            return ChannelCategoryFragment.newInstance(category, interaction, viewMode)
        }

        override fun getItemCount(): Int {
            return cats.size
        }
    }

    /**
     * Channel list for one category that highlights the playing channel and, only in the sort
     * category, supports drag reordering through the item touch interfaces.
     */
    class ChannelListAdapter(
        private val channels: List<Channel>,
        private val category: ChannelCategory,
        private val tvViewModel: TvViewModel,
        private val interaction: ChannelListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchAdapter {

        /**
         * Its own list of the channel references, so reordering changes this list and not the one
         * passed in.
         */
        private val items: MutableList<Channel> = ArrayList()
        /**
         * Channel shown as playing; the row whose id matches it gets the primary text color.
         */
        private var selectedChannel: Channel? = null

        init {
            items.clear()
            items.addAll(channels)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_channel_for_list, parent, false)
            return ChannelViewHolder(layout, interaction, category, tvViewModel)
        }

        override fun canStartDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
            Logger.log("itemShouldStartDrag")
            // Only the sort category allows dragging; every other category refuses it.
            return category.id == CATEGORY_ID_SORT
        }

        override fun onItemDismiss(position: Int) {
            // Not used
        }

        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            // Example: items [A, B, C] with a move from 1 to 2 become [A, C, B]; the full list is
            // reported for saving before the row animates.
            Collections.swap(items, fromPosition, toPosition)
            interaction.onChannelsLoaded(items)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A row is marked as playing when its id matches the selected channel's id.
            val item = items[position]
            (holder as ChannelViewHolder).bind(item, selectedChannel != null && selectedChannel!!.id == item.id)
        }

        /**
         * Rebinds the previously selected row and the new one so the highlight moves; indexOf
         * returns -1 for a channel not in this list, and then no refresh is sent for it.
         */
        fun setSelectedChannel(channel: Channel) {
            Logger.log("setSelectedChannel: ${channel.name}")
            Logger.log("selectedChannel: ${selectedChannel?.name}")
            if (selectedChannel != null) {
                val idx = items.indexOf(selectedChannel)
                Logger.log("idx $idx")
                if (idx >= 0) {
                    notifyItemChanged(idx)
                }
            }

            selectedChannel = channel

            val newIdx = items.indexOf(channel)
            Logger.log("newIdx $newIdx")
            if (newIdx >= 0) {
                notifyItemChanged(newIdx)
            }
        }

        private class ChannelViewHolder(itemVIew: View, private val interaction: ChannelListener, private val category: ChannelCategory, private val tvViewModel: TvViewModel) : RecyclerView.ViewHolder(itemVIew), ItemTouchHolder {

            fun bind(channel: Channel, isPlaying: Boolean) {
                Logger.log("bind: ${channel.name}")
                val context = itemView.context
                // Follows the device's 12- or 24-hour setting for the EPG times.
                val timeFormat = DateFormat.getTimeFormat(context)

                itemView.setOnClickListener {
                    interaction.onChannelSelected(channel, category.id)
                }

                val name = itemView.findViewById<TextView>(R.id.name)
                name.text = channel.name
                name.setTextColor(if (isPlaying) AppSettings.primaryColor else Color.WHITE)

                val image = itemView.findViewById<ImageView>(R.id.image)
                image.loadImage(channel.image)

                val notAvailable = itemView.findViewById<ImageView>(R.id.notAvailable)
                notAvailable.visibility = if (channel.isUserAvailable) View.GONE else View.VISIBLE

                val program = tvViewModel.getLiveProgram(channel)
                val epgName = itemView.findViewById<TextView>(R.id.epg_name)
                val epgTime = itemView.findViewById<TextView>(R.id.epg_time)
                if (program != null) {
                    epgName.text = program.title
                    epgTime.text = "${timeFormat.format(program.start)} - ${timeFormat.format(program.stop)}"
                } else {
                    // Both texts are cleared when there is no live program, because recycled rows
                    // would otherwise keep the previous channel's EPG.
                    epgName.text = ""
                    epgTime.text = ""
                }

                val archive = itemView.findViewById<ImageView>(R.id.archive)
                archive.visibility = if (channel.isHasArchive) View.VISIBLE else View.GONE

                val favorite = itemView.findViewById<ImageView>(R.id.favorite)
                favorite.setImageResource(if (channel.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_empty)
                favorite.setOnClickListener {
                    interaction.onChannelChanged(channel)
                    // Redrawn from the channel's flag after the callback, so the icon picks up any
                    // change the callback made.
                    favorite.setImageResource(if (channel.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_empty)
                }
                favorite.setColorFilter(AppSettings.primaryColor)

                val sort = itemView.findViewById<ImageView>(R.id.sort)
                // The drag handle is shown only in the sort category, matching canStartDrag.
                sort.visibility = if (category.id == CATEGORY_ID_SORT) View.VISIBLE else View.GONE
            }

            override fun onItemSelected() {
                // Drag feedback: the row turns grey and slightly transparent while it is held;
                // onItemClear restores a transparent background and full opacity.
                itemView.setBackgroundColor(Color.GRAY)
                itemView.alpha = 0.8f
            }

            override fun onItemClear() {
                itemView.setBackgroundColor(0)
                itemView.alpha = 1.0f
            }
        }
    }
}
