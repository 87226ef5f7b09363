/*
 * Runs a combined search over favourite channels and a VOD search repository and exposes the
 * outcome as LiveData view states. search skips repeated queries, cancels the previous job and
 * posts loading. Then, on the IO dispatcher, it either posts EmptyState for an empty query or
 * filters channels locally, calls the repository, and merges catchup and video lists with people
 * into one SearchResult. A repository error leaves videos and people empty while matching channels
 * are still shown. setupPagingSource separately streams paged search results into an adapter.
 */
package ua.lormelor.lormelor.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.pagination.SearchMainPagingSource
import app.repo.ChannelRepo
import app.repo.VodSearchRepo
import app.result.ProviderResult
import app.result.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import app.adapters.VideoRowAdapter
import javax.inject.Inject
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.Video
import logging.Logger

class SearchViewModel @Inject constructor(
    private val searchRepo: VodSearchRepo,
    private val channelsRepo: ChannelRepo
) : ViewModel() {
    /**
     * Last query accepted by search, used to drop repeated calls and read back inside the launched
     * job.
     */
    private var currentQuery: String? = null
    /**
     * Held so that the next search can cancel the job still running for the previous query.
     */
    private var searchJob: Job? = null

    sealed class SearchState {
        data class SearchResult(
            val channels: List<Channel>,
            val videos: List<Video>,
            val people: List<People>
        ) : SearchState()

        object EmptyState : SearchState()
    }

    val results: MutableLiveData<ViewState<SearchState>> by lazy { MutableLiveData<ViewState<SearchState>>() }
    fun getQuery() = currentQuery

    // Channels without a positive number are sorted after numbered ones
    private class ChannelNumberComparator : Comparator<Channel> {
        override fun compare(p0: Channel?, p1: Channel?): Int {
            // A null, zero or negative number becomes 1000, so numbers 5, 0 and 2 sort as 2, 5,
            // then the unnumbered channel.
            val val0 = if ((p0?.number ?: 0) > 0) p0?.number ?: 0 else 1000
            val val1 = if ((p1?.number ?: 0) > 0) p1?.number ?: 0 else 1000
            return val0.compareTo(val1)
        }
    }

    private fun filterChannels(query: String):List<Channel> {
        val upperQuery = query.uppercase()
        // Matching is case-insensitive on name or searchHelp and only covers favourite channels.
        return channelsRepo.getFavoriteChannels().filter{
            it.name.uppercase().contains(upperQuery) ||
                    it.searchHelp.uppercase().contains(upperQuery)
        }.sortedWith(ChannelNumberComparator())
    }

    fun search(query: String) {
        Logger.log("search $query")
        // A repeated query returns without posting anything, so the last posted state stays on
        // screen.
        if (query == currentQuery) return
        currentQuery = query
        searchJob?.cancel()
        results.postValue(ViewState.loading(true))
        searchJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // currentQuery was just set to query, so an empty query string lands here and
                // posts EmptyState.
                if (this@SearchViewModel.getQuery().isNullOrEmpty()) {
                    results.postValue(ViewState.success(SearchState.EmptyState))
                } else {

                    // Channels are sorted before being capped at 30, so the lowest numbers are
                    // kept.
                    val resourceChannels: List<Channel> = filterChannels(query).take(30)
                    val searchContainer = when (val searchResult = searchRepo.search( query)) {
                            is ProviderResult.Success -> searchResult.value
                            is ProviderResult.Error -> null
                        }
                    // Catchup items come before regular videos in the merged list.
                    val resourceVod: List<Video> = (searchContainer?.catchup?.list ?: listOf()) +
                                ( searchContainer?.videos?.list ?: listOf())
                    resourceVod.forEach{
                        Logger.log("search video: title ${it.title}; type ${it.mType}")
                    }
                    val resourcePeople: List<People> = searchContainer?.peoples?.list ?: listOf()
                    results.postValue(ViewState.success(
                        SearchState.SearchResult(
                            resourceChannels,
                            resourceVod,
                            resourcePeople
                        )
                    ))
                }
            }
        }
    }

    fun setupPagingSource(adapter: VideoRowAdapter){
        // Each call starts a new collector that keeps submitting pages until viewModelScope is
        // cancelled.
        viewModelScope.launch {
            Pager(
                // Configure how data is loaded by passing additional properties to
                // PagingConfig, such as prefetchDistance.
                PagingConfig(pageSize = 20),
            ) {
                SearchMainPagingSource(searchRepo)
            }.flow.collect{paging->
                adapter.submitData(paging)
            }
        }
    }
}
