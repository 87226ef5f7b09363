/*
 * The view model backs the home and collection screens. It builds paged Video streams for a
 * collection with optional filters, decides which home rows appear and in what order, and loads
 * collection lists into an adapter. Paging uses a Pager whose factory makes a
 * CollectionPagingSource over vodRepo, either returned as a cached Flow or collected straight into
 * a PagingDataAdapter. buildHomeItems reads the repositories synchronously, so its result reflects
 * their state at call time.
 */
package ua.lormelor.lormelor.viewmodels

import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CollectionAdapter
import app.pagination.CollectionPagingSource
import app.repo.ChannelRepo
import app.repo.DownloadRepo
import app.repo.PaymentRepo
import app.repo.UserSession
import app.repo.VodApi2
import app.result.ProviderResult
import app.result.ViewState
import app.vod.grid.GridRow
import app.vod.provider.VodProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video
import viewmodel.main.BaseMainViewModel

class MainViewModel @Inject constructor(
    private val appRepo: UserSession,
    private val vodRepo: VodApi2,
    private val channelsRepo: ChannelRepo,
    private val connectivityManager: ConnectivityManager,
    private val plansRepo: PaymentRepo,
    val downloadRepo: DownloadRepo
) : BaseMainViewModel(
    appRepo,
    vodRepo,
    channelsRepo,
    connectivityManager,
    plansRepo
) {

    /** Main pager with cached data */
    fun pagedVideos(
        collectionId: Int,
        sort: String? = null,
        genre: String? = null,
        country: String? = null,
        year: String? = null,
        audio: String? = null,
        subtitle: String? = null,
        typhlo: Int? = null,
        sign: Int? = null
    ): Flow<PagingData<Video>> {
        // The factory lambda makes a new CollectionPagingSource on every invalidation, since
        // Paging cannot reuse a source. cachedIn shares the loaded pages among collectors, so
        // collecting again does not refetch them.
        return Pager(
            config = PagingConfig(pageSize = VodProvider.fetchIntervalHours, prefetchDistance = 3),
            pagingSourceFactory = {
                CollectionPagingSource(vodRepo, collectionId, sort, genre, country, year, audio, subtitle, typhlo, sign)
            }
        ).flow.cachedIn(CoroutineScope(Dispatchers.IO))
    }

    fun setupCollectionPagingSource(
        collectionId: Int, adapter: PagingDataAdapter<Video, RecyclerView.ViewHolder>,
        sort: String? = null, genre: String? = null, country: String? = null, year: String? = null,
        audio: String? = null, subtitle: String? = null,
        typhlo: Int? = null, sign: Int? = null
    ) {
        // The collect loop runs until viewModelScope is cancelled, so each call starts another
        // collector feeding the same adapter. Each submitData replaces the data the adapter showed
        // before.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                Pager(
                    config = PagingConfig(pageSize = VodProvider.fetchIntervalHours, prefetchDistance = 1),
                    pagingSourceFactory = {
                        CollectionPagingSource(vodRepo, collectionId, sort, genre, country, year, audio, subtitle, typhlo, sign)
                    }
                ).flow.collect {
                    adapter.submitData(it)
                }
            }
        }
    }

    /**
     * Section holds the data for one screen block: banners with channels, a typed collection grid
     * row, or a callback that takes an Int.
     */
    sealed class Section {
        data class HeaderSection(
            val banners: List<TopBanner>,
            val channels: List<Channel>
        ) : Section()

        data class CollectionSection(
            val type: Int,
            val id: Long,
            val gridRow: GridRow
        ) : Section()

        data class DoYouLikeSection(
            val interaction: (Int) -> Unit
        ) : Section()
    }

    /**
     * MainCollection and PlaylistCollection carry list positions rather than ids, so they are only
     * meaningful against the list they were built from.
     */
    sealed class HomeItem {
        object FavoritesItem : HomeItem()
        object ContinueWatchingItem : HomeItem()
        data class MainCollection(val idx: Int) : HomeItem()
        data class Collections(val title: String, val id: Int, val showTitle: Boolean) : HomeItem()
        data class ChannelCategory(val id: Long) : HomeItem()
        data class PlaylistCollection(val idx: Int) : HomeItem()
        object MoviesUkrainianItem : HomeItem()
        object DownloadsItem : HomeItem()
    }

    var currentPage = 0
    private var needsRefresh = false

    /**
     * Rows come in a fixed order: favorites, continue watching, channel categories, downloads,
     * then one row per collection with extra rows inserted after it. It returns an empty list
     * while the session state is Loading.
     */
    fun buildHomeItems(layout: Int): List<HomeItem> {
        if (appRepo.eventFlow.value is ViewState.Loading) {
            return emptyList()
        }

        val items = mutableListOf<HomeItem>()
        if (channelsRepo.getTopBanners().isNotEmpty()) {
            items.add(HomeItem.FavoritesItem)
        }
        // Continue watching is shown only for layout 3.
        if (layout == 3) {
            items.add(HomeItem.ContinueWatchingItem)
        }
        if (channelsRepo.getCategoryChannels().isNotEmpty()) {
            items.add(HomeItem.ChannelCategory(90002))
        }
        if (channelsRepo.getSelectedCategory() != null) {
            items.add(HomeItem.ChannelCategory(0))
        }
        // If a category is selected and the category with id 0 also has channels,
        // ChannelCategory(0) is added twice as equal values.
        val payedOrFreeCat = channelsRepo.getCategoryList().firstOrNull { it.id == 0L }
        if (payedOrFreeCat != null && payedOrFreeCat.channels.isNotEmpty()) {
            items.add(HomeItem.ChannelCategory(payedOrFreeCat.id))
        }
        if (videos.isNotEmpty()) {
            items.add(HomeItem.DownloadsItem)
        }
        needsRefresh = false

        // For example, collections [A (slug top-content, not a collection), B (a collection)] plus
        // a playlist with id 9 at position 2 give MainCollection(0), PlaylistCollection(2), then
        // Collections for B.
        collections.forEachIndexed { idx, col ->
            if (col.isCollection) {
                items.add(
                    HomeItem.Collections(
                        col.title,
                        col.id,
                        col.poster?.showTitle == true
                    )
                )
            } else {
                items.add(HomeItem.MainCollection(idx))
            }

            if (col.slug == "movies-ukrainian-main") {
                items.add(HomeItem.MoviesUkrainianItem)
            }
            if (col.slug == "top-content") {
                // idx2 is the position in getPlaylists(). Every playlist with id 9 adds one row
                // directly after the top-content collection.
                channelsRepo.getPlaylists().forEachIndexed { idx2, pl ->
                    if (pl.id == 9) {
                        items.add(HomeItem.PlaylistCollection(idx2))
                    }
                }
            }
        }

        return items
    }

    /**
     * The fetch runs on IO and the adapter is updated on Main, as view updates require. A
     * non-Success result is dropped and leaves the adapter unchanged.
     */
    fun loadCollections(type: Int, adapter: CollectionAdapter) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val collections = vodRepo.getCollections2(type)
                if (collections is ProviderResult.Success) {
                    withContext(Dispatchers.Main) {
                        ArrayList<CollectionCollection>().addAll(collections.value)
                        adapter.setCollections(collections.value)
                    }
                }
            }
        }
    }
}
