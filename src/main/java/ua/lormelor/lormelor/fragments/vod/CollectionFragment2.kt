/*
 * Shows a list of collections for the section whose id comes in the host activity's intent, and
 * opens DetailActivity when an entry is tapped. onViewCreated reads the intent, wires a
 * CollectionAdapter that starts with five placeholders, and hands that adapter to the view model's
 * loadCollections. It then installs a scroll listener and a window-insets listener. The grid or
 * list layout is chosen from screen width when the view is created and again on every
 * configuration change. All view access goes through the binding, which exists only between
 * onCreateView and onDestroyView.
 */
package ua.lormelor.lormelor.fragments.vod

import app.adapters.CollectionAdapter
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.ActivityLauncher
import app.player.dpToPx
import app.player.getActionBarHeight
import app.player.setupToolbar
import logging.Logger
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.DetailActivity
import ua.lormelor.lormelor.databinding.FragmentCollectionBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.MainViewModel

class CollectionFragment2 : MovieBaseFragment() {
    private var _binding: FragmentCollectionBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: MainViewModel by viewModels()

    companion object

    private fun applyWindowInsets(
        view: View,
        windowsInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBarsInsets =
            windowsInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val actionBarHeight = this.getActionBarHeight()

        // Top padding puts the first items below both the status bar and an action-bar-high
        // toolbar. The bottom keeps 32dp of extra room above the navigation bar.
        binding.recyclerView.setPadding(
            0,
            systemBarsInsets.top + actionBarHeight,
            0,
            systemBarsInsets.bottom + 32.dpToPx()
        )
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = systemBarsInsets.top
        }
        // The background covers the status bar as well as the toolbar, so the fade applies to the
        // whole top strip.
        binding.toolbarBg.updateLayoutParams {
            height = actionBarHeight + systemBarsInsets.top
        }

        binding.openFilters.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.bottomMargin = systemBarsInsets.bottom + 16.dpToPx()
        }
        binding.pagingRefresh.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.bottomMargin = systemBarsInsets.bottom
        }

        return windowsInsets
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionBinding.inflate(inflater)
        setupToolbar(binding.toolbar)
        return binding.root
    }

    private fun updateLayoutManager() {
        val listSize = resources.displayMetrics.widthPixels
        val preferredSize = resources.getDimension(R.dimen.item_padded_width).toInt()
        // Integer division: a 1080 px wide screen with a 400 px item dimension gives 2 spans and a
        // grid. Any width under twice the item dimension gives 1 or 0 spans and falls back to a
        // single-column linear list.
        val spans = listSize / preferredSize
        if (spans <= 1) {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(
                requireContext(),
                spans
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutManager()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val scrollOffset = recyclerView.computeVerticalScrollOffset()
            // Fade the toolbar background in between 300 and 600 px of scroll
            binding.toolbarBg.alpha = when {
                // Offset 450 gives (450 - 300) / 300 = 0.5 alpha. The range is inclusive, so 600
                // already yields 1.
                scrollOffset in 300..600 -> (scrollOffset - 300).toFloat() / 300
                scrollOffset > 600 -> 1f
                else -> 0f
            }
        }
    }

    override fun onDestroyView() {
        // The listener reads binding, so it is detached before _binding is cleared to avoid a null
        // dereference on a late scroll callback.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing extra and an explicit -1 both finish the activity before any view setup runs.
        val sectionId = activity?.intent?.getIntExtra("collections_id", -1) ?: -1
        if (sectionId == -1) {
            activity?.finish()
            return
        }
        binding.headerText.text = activity?.intent?.getStringExtra("collections_title")

        val adapter = CollectionAdapter(false) {
            openCollection(it)
        }
        binding.recyclerView.adapter = adapter
        updateLayoutManager()
        // Five placeholder entries fill the list before loadCollections receives the adapter.
        adapter.setCollections(CollectionCollection.getPlaceholders(5))

        viewModel.loadCollections(sectionId, adapter)

        binding.recyclerView.addOnScrollListener(scrollListener)

        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            ::applyWindowInsets
        )
    }

    fun openCollection(collection: CollectionCollection) {
        Logger.log("openCollection $collection")
        val activity = requireActivity()
        val intent = Intent(requireContext(), DetailActivity::class.java)
        // DetailActivity receives the tapped collection's id and title under these keys.
        intent.putExtra("collection_id", collection.id)
        intent.putExtra("collection_title", collection.title)
        ActivityLauncher.startActivityWithTransition(activity, intent)
    }
}
