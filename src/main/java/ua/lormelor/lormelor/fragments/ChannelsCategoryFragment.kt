/*
 * Shows a grid of channels picked from the launching activity's intent extras: a search query, a
 * category id, a top-category index or a playlist collection id. Each show method finds a
 * ChannelCategory and a channel list through TvViewModel, then passes them to showChannels.
 * showChannels builds the adapter and a grid sized to the screen width, and turns on
 * drag-to-reorder for category 90002 only. Picking a channel sends its id back to the activity as
 * RESULT_OK and closes it, and an empty category or collection also closes it. The binding exists
 * from onCreateView to onDestroyView, and the scroll and insets listeners that adjust the toolbar
 * and paddings run only inside that window.
 */
package ua.lormelor.lormelor.fragments

import app.adapters.ChannelCategoryAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dialogs.InfoDialog
import app.state.AppEventBus
import app.player.dpToPx
import app.player.getActionBarHeight
import app.player.setupToolbar
import logging.Logger
import androidx.preference.PreferenceManager
import touch.ChannelTouchCallback
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentCollectionBinding
import ua.lormelor.lormelor.util.GridLayoutManager

class ChannelsCategoryFragment : BaseChannelsFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! in this class
     * relies on that.
     */
    private var binding: FragmentCollectionBinding? = null
    /**
     * Each show method sets this before it calls showChannels, which reads it with !!.
     */
    private var category: ChannelCategory? = null

    private val viewModel by viewModels<TvViewModel>()
    /**
     * Holds the current drag callback, so a later showChannels call can disable the old one before
     * it attaches a new helper.
     */
    private var itemTouchHelper: ChannelTouchCallback? = null

    // Fade in the toolbar background when scrolled
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(recyclerView, dx, dy)

            // For example, an offset of 450 gives (450 - 300) / 300 = 0.5 alpha. Below 300 the
            // background stays transparent, and above 600 it is fully opaque.
            val offset = recyclerView.computeVerticalScrollOffset()
            binding!!.toolbarBg.alpha =
                when {
                    offset in 300..600 -> (offset - 300).toFloat() / 300
                    offset > 600 -> 1f
                    else -> 0f
                }
        }
    }

    private fun showChannels(channels: List<Channel>) {
        val itemWidth = resources.getDimension(R.dimen.channel_item_width).toInt()
        val screenWidthPx = resources.displayMetrics.widthPixels
        // Column count comes from integer division, so 1080 px of screen with 320 px items gives 3
        // columns and leaves the remainder unused.
        val n = screenWidthPx / itemWidth

        // onChannelsChanged saves the adapter's new order as the favorites order and then
        // announces a FAVORITE event on the app bus.
        val adapter =
            ChannelCategoryAdapter(
                list = channels,
                cat = category!!,
                onChannelsChanged = { channels ->
                    viewModel.saveNewFavoritesOrder(channels)

                    AppEventBus.dispatchEvent(
                        AppEventBus.AppEvent(
                            AppEventBus.EventName.FAVORITE,
                            Bundle().apply {
                                putInt("from", 2)
                            },
                        ),
                    )
                },
                interaction = { channel: Channel, _: Long ->
                    activity?.let {
                        // Sends the chosen channel's id back to whoever started the activity, then
                        // closes it. If the fragment has no activity, nothing happens.
                        val resultIntent =
                            Intent().apply {
                                putExtra("channel_id", channel.id)
                            }
                        it.setResult(Activity.RESULT_OK, resultIntent)
                        it.finish()
                    }
                },
            )

        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), n)
        binding!!.recyclerView.adapter = adapter

        // Drag-n-drop
        if (category!!.id == 90002L) {
            // The old ItemTouchHelper stays attached to the same RecyclerView, so its callback is
            // switched off before a new one replaces it.
            itemTouchHelper?.isEnabled = false

            itemTouchHelper =
                ChannelTouchCallback(adapter)
            val helper = ItemTouchHelper(itemTouchHelper!!)
            helper.attachToRecyclerView(binding!!.recyclerView)

            itemTouchHelper!!.isEnabled = true
        }
    }

    private fun showCategory(id: Long) {
        // The log runs before the null check, so an unknown id still shows up in the log.
        category = viewModel.getCategoryById(id)
        Logger.log("showCat: $id ${category?.name}")
        // An unknown id leaves the screen empty but keeps it open.
        if (category == null) return

        val channels = viewModel.getChannelsOf(category!!)

        // An empty category closes the screen instead of showing an empty grid.
        if (channels.isEmpty()) {
            activity?.finish()
        } else {
            showChannels(channels)
        }
    }

    private fun showPlaylistCollection(collectionId: Int) {
        val collection = viewModel.getPlaylists().find { it.id == collectionId }
        // A missing collection and an empty one are handled the same way: a toast, then the
        // activity finishes.
        if (collection == null || collection.channls.isEmpty()) {
            Toast.makeText(requireContext(), "Collection is NULL", Toast.LENGTH_SHORT).show()
            activity?.finish()
            return
        }

        // Update UI
        binding!!.headerText.text = collection.title
        binding!!.toolbar.title = collection.title

        // Prepare category
        category = ChannelCategory(90001L, 0, collection.title).apply {
            // The category is built locally only so showChannels has one. Its id 90001 is not
            // 90002, so drag-to-reorder stays off.
            channels = collection.channls
        }

        showChannels(collection.channls)
    }

    private fun showSearchResults(query: String) {
        // Search
        val channels =
            viewModel.getAllChannels().filter {
                // The match is a case-insensitive substring test on name or searchHelp. Channels
                // with a number of 0 or less sort as 1000, so the numbers 5, 0, 12 come out as 5,
                // 12, 0.
                it.name.uppercase().contains(query.uppercase()) ||
                    it.searchHelp.uppercase().contains(query.uppercase())
            }.sortedBy { if (it.number > 0) it.number else 1000 }

        // Update UI
        category = viewModel.getCategories().find { it.id == 90001L }
        // If no category has id 90001, the header falls back to the Search string.
        binding!!.headerText.text = category?.name ?: getString(R.string.Search)

        showChannels(channels)
    }

    private fun showCollectionAt(pos: Int) {
        // pos must be a valid index into getPlaylists(), or this line throws.
        val collection = viewModel.getPlaylists()[pos]
        category = viewModel.getSelectedCategory()
        // Writes the collection's channels into the currently selected category object.
        category?.channels = collection.channls
        val channels = viewModel.getPlaylists()[pos].channls

        if (channels.isEmpty()) {
            Toast.makeText(requireContext(), "Empty", Toast.LENGTH_SHORT).show()
            activity?.finish()
            return
        }

        // Update UI
        binding!!.headerText.text = category?.name ?: getString(R.string.Search)

        showChannels(channels)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCollectionBinding.inflate(inflater)

        // Set up the toolbar
        setupToolbar(binding!!.toolbar)

        return binding!!.root
    }

    override fun onDestroyView() {
        // Disable scroll listener
        binding!!.recyclerView.removeOnScrollListener(scrollListener)

        super.onDestroyView()
        // Cleared after super so the view tree is not kept after the view is destroyed.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // -1 marks an absent extra, and a missing activity also gives -1.
        val categoryId = activity?.intent?.getLongExtra("category", -1L) ?: -1L
        val topCategoryId = activity?.intent?.getIntExtra("top_category", -1) ?: -1
        val playlistCollectionId = activity?.intent?.getIntExtra("playlist_collection", -1) ?: -1
        val searchQuery = activity?.intent?.getStringExtra("query")

        Logger.log("catID $categoryId, topCatID $topCategoryId, playlistCollectionId $playlistCollectionId, query $searchQuery")

        // The branches are checked in order, and only the first intent extra that is present is
        // used. A query comes first: the search sends it with the category that opens this page.
        when {
            // Show search results.
            searchQuery != null -> showSearchResults(searchQuery)
            // Any id of zero or more counts as present.
            categoryId >= 0 -> showCategory(categoryId)
            topCategoryId >= 0 -> showCollectionAt(topCategoryId)
            // Show Playlist Collections.
            playlistCollectionId >= 0 -> showPlaylistCollection(playlistCollectionId)
        }

        // Enable scroll listener
        binding!!.recyclerView.addOnScrollListener(scrollListener)

        // Update paddings according to View Insets and ActionBar height
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The top padding is the status bar plus the action bar, so the first row starts below
            // the toolbar. The bottom padding adds 32 dp above the navigation bar.
            val statusBarHeight = insets.top
            val actionBarHeight = this.getActionBarHeight()

            // Add padding to RecyclerView
            binding!!.recyclerView.setPadding(
                0,
                statusBarHeight + actionBarHeight,
                0,
                insets.bottom + 32.dpToPx(),
            )

            // Update Margins
            binding!!.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = statusBarHeight
            }

            binding!!.toolbarBg.updateLayoutParams<ViewGroup.LayoutParams> {
                height = actionBarHeight + statusBarHeight
            }

            binding!!.openFilters.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.bottom + 16.dpToPx()
            }

            binding!!.pagingRefresh.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.bottom
            }

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        // Show hint for drag-n_drop tutorial
        if (categoryId == 90002L) {
            // The flag defaults to true and is set to false before the dialog opens, so the hint
            // shows only the first time.
            val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            if (prefs.getBoolean("sort_hint_grid_key", true)) {
                prefs.edit().putBoolean("sort_hint_grid_key", false).apply()
                InfoDialog(requireContext()).show()
            }
        }
    }

    companion object
}
