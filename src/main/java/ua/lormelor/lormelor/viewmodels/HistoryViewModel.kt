/*
 * Holds the screen state for watch history, favorite videos and purchased videos, each as a
 * LiveData of ViewState lists, plus pass-through lookups of channels, categories and the current
 * user. Each refresh or change first sets a loading state on the caller's thread. It then launches
 * a coroutine in viewModelScope that calls HistoryRepo or VodApi2 and posts either the returned
 * list or its API error. The paged history list goes straight into a PagingDataAdapter rather than
 * through historyStatus.
 */
package ua.lormelor.lormelor.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pagination.HistoryPagingSource
import app.repo.ChannelRepo
import app.repo.HistoryRepo
import app.repo.UserSession
import app.repo.VodApi2
import app.result.ProviderResult
import app.result.ViewState
import app.vod.provider.VodProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.User
import ua.lormelor.common.models.vod.Video

class HistoryViewModel @Inject constructor(
    @get:JvmName("appRepo") val appRepo: UserSession,
    private val channelsRepo: ChannelRepo,
    private val historyRepo: HistoryRepo,
    private val vodRepo: VodApi2,
) : ViewModel() {
    private var job: Job = SupervisorJob()
    /**
     * The lazy delegate creates each LiveData on first access; the get...Status functions below
     * return these same instances.
     */
    @get:JvmName("historyStatus")
    val historyStatus by lazy { MutableLiveData<ViewState<List<Video>>>() }

    @get:JvmName("favoriteStatus")
    val favoriteStatus by lazy { MutableLiveData<ViewState<List<Video>>>() }
    @get:JvmName("purchasedStatus")
    val purchasedStatus by lazy { MutableLiveData<ViewState<List<Video>>>() }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    fun getAppRepo() = appRepo

    fun clearHistory(onDone:()->Unit) {
        // Assigning value directly must happen on the main thread, so callers must invoke this
        // from it; later updates use postValue because they may run on an IO thread.
        historyStatus.value = ViewState.loading(true)
        viewModelScope.launch {
            historyRepo.clearHistory()
            // onDone runs only after the repository call has returned and a further one-second
            // pause, on viewModelScope's main dispatcher.
            delay(1000)
            onDone()
        }
    }

    fun deleteHistory(id: Long,onDone:()->Unit) {
        historyStatus.value = ViewState.loading(true)
        viewModelScope.launch {
            historyRepo.deleteHistoryEntry(id)
            delay(1000)
            onDone()
        }
    }

    fun removeVideoFromFavorite(video: Video) {
        favoriteStatus.value = ViewState.loading(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                historyRepo.delVideoFromFav(video)
                // Re-reads the favorites after the deletion, passing false, so the posted list
                // reflects the removal.
                val favoriteResult = historyRepo.getFavoriteVideos(false)
                if (favoriteResult is ProviderResult.Success) {
                    favoriteStatus.postValue(ViewState.success(favoriteResult.value))
                } else if (favoriteResult is ProviderResult.Error) {
                    favoriteStatus.postValue(ViewState.errorWithApiError(favoriteResult.apiError))
                }
            }
        }
    }

    /**
     * Returns the first category whose id is 90001, or null when the repository has none with that
     * id.
     */
    fun getPrimaryCategory() = channelsRepo.getCategoryList().firstOrNull { it.id == 90001L }
    fun getFavoriteStatus(): MutableLiveData<ViewState<List<Video>>> {
        return favoriteStatus
    }

    fun getChannelList() = channelsRepo.getCategoryChannels()
    fun getSecondaryCategory() = channelsRepo.getCategoryList().firstOrNull { it.id == 90002L }
    fun getHistoryStatus(): MutableLiveData<ViewState<List<Video>>> {
        return historyStatus
    }

    fun getPurchasedStatus(): MutableLiveData<ViewState<List<Video>>> {
        return purchasedStatus
    }

    fun getAllChannels(): List<Channel> = channelsRepo.getRecentChannels()
    fun getUser(): User? = appRepo.currentUser

    fun refreshPurchased() {
        purchasedStatus.value = ViewState.loading(true)
        viewModelScope.launch {
            // Only the repository call moves to the IO dispatcher; the result is then matched and
            // posted back on the scope's dispatcher.
            when (val purchase = withContext(Dispatchers.IO) {
                vodRepo.getPurchased()
            }) {
                is ProviderResult.Success -> {
                    purchasedStatus.postValue(ViewState.success(purchase.value))
                }
                is ProviderResult.Error -> {
                    purchasedStatus.postValue(ViewState.errorWithApiError(purchase.apiError))
                }
            }
        }
    }

    fun setupHistoryPagingSource(adapter: PagingDataAdapter<Video, RecyclerView.ViewHolder>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A new HistoryPagingSource is built each time the pager needs a fresh source.
                // Page size comes from VodProvider.fetchIntervalHours, and prefetchDistance 1
                // loads the next page when the list is within one item of the end. collectLatest
                // drops an unfinished submitData when newer PagingData arrives. Each call starts
                // its own collector, which runs until viewModelScope is cancelled.
                Pager(
                    config = PagingConfig(
                        pageSize = VodProvider.fetchIntervalHours,
                        prefetchDistance = 1
                    ),
                    pagingSourceFactory = { HistoryPagingSource(historyRepo) }
                ).flow.collectLatest { pagingData ->
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    fun updateFavorite(isFavorite: Boolean) {
        favoriteStatus.value = ViewState.loading(true)
        viewModelScope.launch {
            // isFavorite is passed through unchanged to getFavoriteVideos. Unlike
            // removeVideoFromFavorite, this call is not moved to Dispatchers.IO.
            when (val favoriteResult = historyRepo.getFavoriteVideos(isFavorite)) {
                is ProviderResult.Success -> {
                    favoriteStatus.postValue(ViewState.success(favoriteResult.value))
                }
                is ProviderResult.Error -> {
                    favoriteStatus.postValue(ViewState.errorWithApiError(favoriteResult.apiError))
                }
            }
        }
    }
}
