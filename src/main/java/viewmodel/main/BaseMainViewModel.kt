/*
 * Bridges a UserSession and its helper repositories to UI observers through LiveData. Two
 * collectors started at construction mirror the session's settings flow and event flow into
 * settingsLiveData, authorizedLiveData and resultLiveData. The remaining methods launch one-off
 * session calls in viewModelScope and post their outcomes to the same LiveData, or read cached
 * session and plan data directly. Collections by slug come from the VOD API as a flow of
 * ViewState.
 */
package viewmodel.main

import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.ChannelRepo
import app.repo.PaymentRepo
import app.repo.UserSession
import app.repo.VodApi2
import app.result.ProviderResult
import app.result.ViewState
import app.result.ViewState.Companion.errorWithApiError
import app.result.ViewState.Companion.success
import app.state.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.Video

abstract class BaseMainViewModel(private val appRepo: UserSession,
                                 private val vodRepo: VodApi2,
                                 private val channelsRepo: ChannelRepo,
                                 private val connectivityManager: ConnectivityManager,
                                 private val plansRepo: PaymentRepo
) : ViewModel() {

    /**
     * Created lazily on first access and fed both by the settings collector and by setScheme.
     */
    val settingsLiveData by lazy { MutableLiveData<UserSettings?>() }

    val resultLiveData by lazy { MutableLiveData<ViewState<Unit>>() }

    val authorizedLiveData by lazy { MutableLiveData<Boolean>() }
    val schemesLiveData by lazy { MutableLiveData<ViewState<List<ColorScheme>>>() }
    init {
        viewModelScope.launch {
            // collectLatest drops handling of an older value when a newer one arrives, and
            // postValue lets emissions from any thread reach observers.
            appRepo.settingsFlow.collectLatest { settings ->
                settingsLiveData.postValue(settings)
            }
        }
        viewModelScope.launch {
            // Loading and any other state leave authorizedLiveData unchanged but are still
            // forwarded to resultLiveData below.
            appRepo.eventFlow.collectLatest { result ->
                when (result) {
                    is ViewState.Success -> {
                        authorizedLiveData.postValue(true)
                        // On success the settings are re-read from the session so observers get
                        // its current values alongside the authorization flag.
                        settingsLiveData.postValue(appRepo.settings)
                    }
                    is ViewState.Error -> {
                        // An error with status -3 marks the user as not authorized
                        if (result.apiError.status == -3) {
                            authorizedLiveData.postValue(false)
                        } else {
                            // Any other error status still counts as authorized; for example
                            // status 500 posts true.
                            authorizedLiveData.postValue(true)
                        }
                    }
                    else -> {}
                }
                resultLiveData.postValue(result)

            }
        }
    }

    fun reloadSettings(isUserAuth: Boolean) {
        appRepo.start(isUserAuth)
    }


    fun checkForUpdates() {
        // Skips the call while the event flow holds Loading, so a second call during a pending
        // load does not reset it.
        if (appRepo.eventFlow.value is ViewState.Loading) {
            return
        }
        appRepo.reset()
        viewModelScope.launch {
            // A success is posted here directly, apart from the event flow, only when the
            // subscription check returns true; otherwise this coroutine posts nothing.
            if (appRepo.hasActiveSubscription()) {
                resultLiveData.postValue(success(Unit))
            }
        }
    }

    fun getPlan(planId: Int): Plan? {
        // Returns null both when no plans are cached and when none has this id; with duplicate ids
        // the first match wins.
        return plansRepo.getCachedPlans()?.find { it.id == planId }
    }

    fun getUser(): User? {
        return appRepo.currentUser
    }

    fun getAppVersionCode(): Int {
        return ua.lormelor.lormelor.BuildConfig.VERSION_CODE
    }
    val configuration: Configuration?
        get() = appRepo.configuration


    val collections: List<Collection>
        get() = appRepo.collections
    val videos: List<Video>
        get() = appRepo.continueWatching


    fun getSettings2(): UserSettings {
        return appRepo.settings
    }

    // Access is denied when blocked globally or when the last API error has status 516
    val isAccessAllowed: Boolean
        get() {
            if (AppState.isAccessBlocked) return false
            val e = appRepo.lastError
            return e == null || e.status != 516
        }
    val isLoggedIn: Boolean
        get() = appRepo.isLoggedIn


    fun getAppRepository(): UserSession {
        return appRepo
    }

    /**
     * Cold flow: nothing is requested until it is collected, and then it emits Loading followed by
     * a Success or Error for the fetched collection.
     */
    suspend fun loadCollection(slug: String): Flow<ViewState<Collection>> = flow {
        emit(ViewState.loading( true))
        val vodResult = vodRepo.getCollectionBySlug(slug)
        when (vodResult) {
            is ProviderResult.Success -> emit(success(vodResult.value))
            is ProviderResult.Error -> emit(errorWithApiError(vodResult.apiError))
        }
    }



    fun updateWatched() {
        viewModelScope.launch {
            // Success is posted only after refreshUser finishes, and authorizedLiveData is not
            // touched.
            appRepo.refreshUser()
            resultLiveData.postValue(success(Unit))
        }
    }

    fun logout() {
        viewModelScope.launch {
            appRepo.logout()
        }
    }

    fun setScheme(colorScheme: ColorScheme) {
        viewModelScope.launch {
            appRepo.setColorScheme(colorScheme)
            settingsLiveData.postValue(appRepo.settings)
        }
        // Observers get the current settings at once and the updated ones when the post above
        // arrives; assigning value directly needs the main thread.
        settingsLiveData.value = appRepo.settings
    }

    fun refreshSchemes() {
        viewModelScope.launch {
            val result = appRepo.getSchemes()
            // Results other than Success or Error leave schemesLiveData unchanged.
            when (result) {
                is ProviderResult.Success -> schemesLiveData.postValue(
                    success(result.value))

                is ProviderResult.Error -> schemesLiveData.postValue(
                    errorWithApiError(result.apiError))

                else -> {}
            }
        }
    }

}
