/*
 * Runs account deletion for a screen: delete() publishes a loading state, waits 500 ms, calls
 * UserRepo.delUser on the IO dispatcher, then posts either success or the API error to result.
 */
package ua.lormelor.common.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.repo.UserRepo
import app.result.ProviderResult
import app.result.ViewState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DelAccountViewModel @Inject constructor(
        private val userRepo: UserRepo,
) : ViewModel() {

    val result: MutableLiveData<ViewState<Unit>> by lazy { MutableLiveData() }

    fun delete() {
        // This uses setValue before launching, so delete() must be called on the main thread.
        result.value = ViewState.loading(true)
        viewModelScope.launch {
            delay(500L)
            val delUserResult = withContext(Dispatchers.IO) { userRepo.delUser() }
            when (delUserResult) {
                is ProviderResult.Success -> result.postValue(ViewState.success(Unit))
                is ProviderResult.Error -> result.postValue(ViewState.errorWithApiError(delUserResult.apiError))
            }
        }
    }
}
