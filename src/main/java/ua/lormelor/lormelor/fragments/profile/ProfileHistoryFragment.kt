/*
 * Shows a profile screen with up to two grid sections: the list cached from the shared activity
 * view model and the watch history from VodRepository. onViewCreated asks the view model to load
 * "history" and observes its states. A Success state caches its list in videos, and every emission
 * restarts collection of the repository history flow. Each history Success rebuilds the grid from
 * the cached list plus the history items. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ua.lormelor.lormelor.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.AuthorizedState
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.repository.VodRepository
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.adapters.VideoAdapter
import ua.lormelor.lormelor.databinding.FragmentProfileHistoryBinding
import ua.lormelor.lormelor.grid.GridAdapter
import ua.lormelor.lormelor.grid.GridSection
import ua.lormelor.lormelor.utils.DeviceInfo
import ua.lormelor.lormelor.utils.SearchTabs
import ua.lormelor.lormelor.viewmodels.HistoryViewModel

class ProfileHistoryFragment: Fragment() {

    private var binding: FragmentProfileHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only usable while the
     * view exists.
     */
    private val getBinding: FragmentProfileHistoryBinding
        get() = binding!!

    /**
     * Scoped to the activity, so this instance and its states are shared with other fragments of
     * the same activity.
     */
    private val viewModel: HistoryViewModel by activityViewModels()

    /**
     * Null until the first view model Success, and it keeps its previous value when a later state
     * is Loading or Error.
     */
    private var videos: List<Video>? = null

    /**
     * Kept so that a new collection can cancel the previous one; otherwise parallel collectors
     * would each rebuild the grid.
     */
    private var historyJob: Job? = null

    /**
     * Called on every state emission from the view model; each emission cancels the previous
     * collection of the history flow and starts a new one bound to the view's lifecycle.
     */
    private fun loadHistory() {
        historyJob?.cancel()
        historyJob = viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                VodRepository.watchHistory().collect { state ->
                    when (state) {
                        is AuthorizedState.Success -> {
                            populateAdapter(state.data)
                            setProgressVisible(false)
                        }
                        is AuthorizedState.Loading -> {
                            setProgressVisible(state.isLoading)
                        }
                        is AuthorizedState.Error -> {
                            // The progress view is left as the last Loading state set it.
                            Toast.makeText(requireContext(), getString(R.string.something_wrong_text) + ": " + state.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        getBinding.loading.show(visible)
    }

    private fun populateAdapter(items: List<Video>) {
        val sections = mutableListOf<GridSection>()

        // The section is omitted when the cached list is null or empty; with no cached list and 3
        // history items, the grid has one section.
        if (!videos.isNullOrEmpty()) {
            val adapter = VideoAdapter(videos!!, DeviceInfo.isTablet(requireContext()), SearchTabs.mainActivity.getVideoClickListener())
            // The click lambda reads the videos field again when tapped, so it uses whatever list
            // is cached at that moment, not necessarily the adapter's list.
            sections.add(GridSection(getString(R.string.profile_favorite_video), adapter) {
                // Built on the fly with id 0, and total and limit set to the list size; 5 videos
                // give total 5 and limit 5, so the detail screen gets the whole list.
                val dummyCollection = Collection(
                    id = 0,
                    slug = "fav",
                    title = getString(R.string.profile_favorite_video),
                    type = "vod",
                    videos = Videos(
                        total = videos!!.size,
                        hits = videos!!,
                        limit = videos!!.size
                    ),
                    sort = 0L
                )
                SearchTabs.mainActivity.openCollectionDetail(dummyCollection)
            })
        }

        if (items.isNotEmpty()) {
            val adapter = VideoAdapter(items, DeviceInfo.isTablet(requireContext()), SearchTabs.mainActivity.getVideoClickListener())
            sections.add(GridSection(getString(R.string.profile_history_title), adapter) {
                val dummyCollection = Collection(
                    id = 0,
                    slug = "history",
                    title = getString(R.string.profile_history_title),
                    type = "vod",
                    videos = Videos(
                        total = items.size,
                        hits = items,
                        limit = items.size
                    ),
                    sort = 0L
                )
                SearchTabs.mainActivity.openCollectionDetail(dummyCollection)
            })
        }

        // A new adapter replaces the old one on each history Success. If both lists are empty, the
        // grid gets an adapter with no sections.
        getBinding.recyclerView.adapter = GridAdapter(sections)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root to the
        // container.
        binding = FragmentProfileHistoryBinding.inflate(inflater)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not retained; getBinding throws after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requested again each time the view is recreated, such as when the fragment returns from
        // the back stack.
        viewModel.load("history")

        viewModel.getStates().observe(viewLifecycleOwner) {
            when (val state = it.state) {
                is AuthorizedState.Success -> {
                    videos = state.data
                }
                else -> {}
            }

            // Runs for every state, including Loading and Error, so history collection restarts
            // even when the cached list is unchanged.
            loadHistory()
        }

        SearchTabs.setupToolbar(this, getBinding.toolbar)
    }
}
