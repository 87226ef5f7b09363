/*
 * Holds the filter list for a VOD search screen as an observable loading, success or error state,
 * fetched through the search repository. refreshFilters publishes a loading state at once, runs
 * the fetch on the IO dispatcher and posts the result. A flag records whether the last fetch
 * succeeded, so loadFiltersIfNeeded skips repeat loads. clearFilters empties the repository and
 * then reloads, while onCleared only empties it. FiltersLiveDataFactory creates the LiveData
 * lazily.
 */
package viewmodel.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.UserSession
import app.repo.VodSearchRepo
import app.result.ProviderResult
import app.result.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.FilterResponse
import logging.Logger

abstract class BaseFilterViewModel(
    private val appRepo: UserSession,
    private val searchRepo: VodSearchRepo
) : ViewModel() {

    /**
     * Set to true only after a successful fetch and reset on error, so the next
     * loadFiltersIfNeeded call retries a failed load.
     */
    private var filtersLoaded = false

    @get:JvmName("filters")
    private val filters: MutableLiveData<ViewState<FilterResponse>> by lazy(FiltersLiveDataFactory)

    fun getConfiguration(): Configuration = appRepo.configuration
    fun getFilters() = filters
    fun hasFilters() = getFilters().value is ViewState.Success && (getFilters().value as ViewState.Success<FilterResponse>).data.categories.isNotEmpty()
    fun clearFilters() {
        viewModelScope.launch {
            searchRepo.clear()
            refreshFilters()
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled here, so the cache is cleared on a detached scope
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            searchRepo.clear()
        }
        super.onCleared()
    }

    fun refreshFilters(turbo: Boolean = true) {
        Logger.log("refreshFilters")
        // This uses setValue, so callers must be on the main thread; the results below use
        // postValue because they arrive on the IO dispatcher.
        filters.value = ViewState.loading(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = searchRepo.getFilters(turbo)
                // Results other than Success or Error post nothing, which leaves the loading state
                // in place.
                when {
                    result is ProviderResult.Success -> {
                        Logger.log("result success")
                        filtersLoaded = true
                        filters.postValue(ViewState.success(result.data))
                    }
                    result is ProviderResult.Error -> {
                        filtersLoaded = false
                        Logger.log("result error ${result.apiError}")
                        filters.postValue(ViewState.errorWithApiError(result.apiError))
                    }
                }
            }
        }
    }

    fun loadFiltersIfNeeded() {
        if(!filtersLoaded) {
            refreshFilters()
        }
    }
}
