/*
 * Shows paged search results in a grid and reports load progress and errors. A new VideoRowAdapter
 * is built and handed to SearchViewModel whenever the settings LiveData emits or an adult-filter
 * broadcast arrives. The adapter's load-state listener and a scroll listener write shared fields
 * that updateEmptyViews turns into a progress bar and an error toast, so both appear only while
 * the list sits at its bottom. The listeners and receiver are removed before the binding is
 * dropped.
 */
package app.myvideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.adapters.VideoRowAdapter
import app.player.mainActivity
import app.state.AppSettings
import app.state.registerExportedReceiver
import app.state.unregisterReceiverSafely
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPageMyVideoContentBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.MainViewModel
import ua.lormelor.lormelor.viewmodels.SearchViewModel

class SearchFragment: Fragment() {
    private var binding: FragmentPageMyVideoContentBinding? = null

    /**
     * True while the list is scrolled to the bottom and idle, and set only by the scroll listener.
     */
    private var atEnd = false
    private var isLoading = false
    private var hasError = false
    private var errorMessage = ""

    private val searchViewModel by activityViewModels<SearchViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private inner class HideAdultReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshContent()
        }
    }
    private val hideAdultReceiver = HideAdultReceiver()

    private fun registerHideAdultReceiver() {
        val filter = IntentFilter()
        filter.addAction("lormelor.Broadcast.HideAdultChanged")
        requireActivity().registerExportedReceiver(hideAdultReceiver, filter)
    }

    private inner class PagingScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // At the end only when the list cannot move further down and scrolling has stopped; a
            // fling past the end stays false until it settles.
            val end = !recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
            // The empty views are updated only when the at-end state flips, not on every scroll
            // event.
            if (end != atEnd) {
                atEnd = end
                updateEmptyState()
            }
        }
    }
    private val scrollListener = PagingScrollListener()

    private fun unregisterScrollListener() {
        try {
            // Wrapped in try/catch, so a failure here is only logged and does not stop
            // onDestroyView from unregistering the receiver and clearing binding.
            binding!!.itemList.removeOnScrollListener(scrollListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupPagingAdapter() {
        val adapter = VideoRowAdapter(AppSettings.showAds, mainActivity.deliveryClickListener, mainActivity.videoClickListener)
        adapter.addLoadStateListener { loadState ->
            binding?.loadingView?.setLoading(loadState.append is LoadState.Loading)
            isLoading = loadState.refresh is LoadState.Loading
            hasError = loadState.refresh is LoadState.Error
            errorMessage = if (loadState.refresh is LoadState.Error) { (loadState.refresh as LoadState.Error).error.message ?: "" } else { "" }
            // A 35-character message becomes its first 20 characters followed by "...", 23 in all.
            if (errorMessage.length > 20) {
                errorMessage = errorMessage.subSequence(0, 20).toString() + "..."
            }
            updateEmptyState()
            // Append failures are shown at once with the full message, unlike refresh errors,
            // which wait until the list is at its end.
            if (loadState.append is LoadState.Error) {
                Toast.makeText(context, "${getString(R.string.st_err_videoload)} (${(loadState.append as LoadState.Error).error.message})", Toast.LENGTH_LONG).show()
            }
        }
        // Each call makes a new adapter and hands it to the view model before attaching it,
        // replacing whatever adapter the list held.
        searchViewModel.setupPagingSource(adapter)

        binding!!.itemList.adapter = adapter
    }

    private fun refreshContent() {
        setupPagingAdapter()
    }

    private fun updateEmptyState() {
        updateEmptyViews()
    }

    private fun updateEmptyViews() {
        // Without a binding, the pending error message is kept rather than dropped, and it waits
        // for a later call that has a view.
        if (binding == null) return
        // The progress bar shows only while a refresh is running and the user is at the bottom of
        // the list.
        binding?.progressBar?.visibility = if (atEnd && isLoading) View.VISIBLE else View.GONE
        if (errorMessage.isNotEmpty() && atEnd) {
            Toast.makeText(requireContext(), "${getString(R.string.st_err_videoload)} (${errorMessage})", Toast.LENGTH_SHORT).show()
            // Cleared so that later calls do not repeat the toast until the load-state listener
            // sets a message again.
            errorMessage = ""
        }
    }

    private fun updateSpanCount() {
        val spanCount = (resources.displayMetrics.widthPixels / resources.getDimension(R.dimen.tv_category_width).toInt()).coerceAtLeast(1)
        binding!!.itemList.layoutManager = GridLayoutManager(requireContext(), spanCount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPageMyVideoContentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        unregisterScrollListener()
        requireActivity().unregisterReceiverSafely(hideAdultReceiver)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSpanCount()
        binding!!.itemList.addOnScrollListener(scrollListener)
        binding!!.swipeRefresh.isEnabled = false
        registerHideAdultReceiver()
        // LiveData delivers its current value on observe, so if settings already hold a value,
        // this also performs the first load.
        mainViewModel.settingsLiveData.observe(viewLifecycleOwner) {
            refreshContent()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
    }
}
