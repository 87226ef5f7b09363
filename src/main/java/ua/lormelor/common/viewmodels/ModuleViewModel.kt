/*
 * Exposes module page loading to the UI as a cold flow of view states, and asks the page
 * repository to refresh both on demand and when the view model is destroyed. Each collection of
 * getPage runs the repository call again, on the IO dispatcher.
 */
package ua.lormelor.common.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.ModulePageRepo
import app.repo.VideoRepo
import app.result.ProviderResult
import app.result.ViewState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.vod.ModulePage

class ModuleViewModel @Inject constructor(
    private val moduleRepo: ModulePageRepo,
    private val videoRepo: VideoRepo,
) : ViewModel() {
    /**
     * The refresh runs in viewModelScope, so it is cancelled if the view model is cleared before
     * it finishes.
     */
    fun clear() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                moduleRepo.refresh()
            }
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled here, so a standalone scope is used
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            moduleRepo.refresh()
        }
        super.onCleared()
    }

    /**
     * Get page data
     */
    fun getPage(page: Int, fromCache: Boolean): Flow<ViewState<ModulePage>> = flow {
        // Every collection starts with a loading state. flowOn moves this whole block, including
        // the repository call, onto the IO dispatcher, while collectors receive values on their
        // own context.
        emit(ViewState.loading(true))
        val result = moduleRepo.getModulePage(page, fromCache)
        // A result that is neither Success nor Error ends the flow after the loading state, with
        // nothing more emitted.
        when (result) {
            is ProviderResult.Success -> {
                emit(ViewState.success(result.value))
            }
            is ProviderResult.Error -> {
                emit(ViewState.errorWithApiError(result.apiError))
            }
            else -> {}
        }
    }.flowOn(Dispatchers.IO)
}
