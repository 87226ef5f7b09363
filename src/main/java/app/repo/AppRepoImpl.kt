package app.repo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.ErrorUtils
import app.remote.providers.PromotionsProvider
import app.result.ProviderResult
import app.result.ViewState
import app.domain.repository.SharedPrefsUserPrefs
import app.domain.repository.UserPrefs
import app.network.DeviceInfo
import app.state.AppEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserProfile
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.Video

/**
 * The user session: start() runs the startup calls (settings, configuration, user, plans,
 * channels and categories, programs, popups, VOD main and history) through the repositories and
 * reports progress on eventFlow (Loading, then Success or Error; status -3 = not authorised).
 */
class AppRepoImpl(
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val startupRepo: SettingsRepo,
    private val userRepo: UserRepo,
    private val channelsRepo: ChannelRepo,
    private val vodRepo: VodApi2,
    private val vodModuleRepo: ModulePageRepo,
    private val popupsRepo: PopupsRepo,
    private val plansRepo: PaymentRepo,
    private val programsRepo: ProgramsRepo,
    private val downloadRepo: DownloadRepo,
    private val remotePromotionProvider: PromotionsProvider,
    private val connectivityManager: ConnectivityManager,
) : UserSession {

    /**
     * The running start(); a new start() cancels it, so only the latest one reaches its final
     * report.
     */
    private var startJob: Job? = null
    // the same preferences file as the injected UserPrefs: the signed-in profile is kept there
    private val userPrefs: UserPrefs = SharedPrefsUserPrefs(context.getSharedPreferences("lormelor.preferences", Context.MODE_PRIVATE))
    /**
     * Set by load() and kept through reset(), until the next start loads it again.
     */
    private var loadedConfiguration: Configuration? = null

    private val _settingsFlow = MutableStateFlow<UserSettings?>(null)
    /**
     * loading(false) means idle, nothing started yet; start() switches to loading(true).
     */
    private val _eventFlow = MutableStateFlow<ViewState<Unit>>(ViewState.loading(false))

    /** Read once start() has reported Success; before that no configuration exists. */
    override val configuration: Configuration
        get() = loadedConfiguration ?: throw IllegalStateException("configuration not loaded")

    /** Read once start() has reported Success; before that no settings exist. */
    override val settings: UserSettings
        get() = _settingsFlow.value ?: throw IllegalStateException("settings not loaded")

    override var collections: List<Collection> = emptyList()
        private set
    override var continueWatching: List<Video> = emptyList()
        private set
    override val settingsFlow: StateFlow<UserSettings?> = _settingsFlow
    override var pendingPopups: List<StartupPopup> = emptyList()
        private set
    override var startupPopups: List<StartupPopup> = emptyList()
        private set
    override var isLoggedIn: Boolean = false
        private set
    override var lastError: ApiError? = null
        private set
    override var currentUser: User? = null
        private set
    override val eventFlow: StateFlow<ViewState<Unit>> = _eventFlow

    /**
     * The user and what depends on it are loaded whenever a session token is stored, so a start
     * after log out (the remembered profile keeps no session) is a guest's, and a reload after a
     * purchase or a promo code (its callers pass updateAppState = false) keeps the user signed in.
     * isUpdate: cached plans, schemes and channels are fetched again.
     */
    override fun start(updateAppState: Boolean, isUpdate: Boolean) {
        startJob?.cancel()
        _eventFlow.value = ViewState.loading(true)
        startJob = applicationScope.launch {
            val error = load(isUpdate)
            lastError = error
            // Signed in only when the whole start succeeded and a user was loaded; a guest start
            // leaves it false.
            isLoggedIn = error == null && currentUser != null
            _eventFlow.value = if (error == null) ViewState.success(Unit)
            else ViewState.errorWithApiError(error)
        }
    }

    /** Returns the error that stopped the start, or null when the session is loaded. */
    private suspend fun load(isUpdate: Boolean): ApiError? {
        // Offline, nothing is called at all and the reported error has status 0.
        if (!isOnline()) return ApiError(0, "No internet connection")
        // The refresh runs before settings load and stays done even if a later step fails.
        if (isUpdate) vodModuleRepo.refresh()

        val settingsResult = startupRepo.getSettings()
        if (settingsResult is ProviderResult.Error) return settingsResult.apiError
        val userSettings = settingsResult.value!!
        // Settings are published before configuration loads, so settingsFlow can hold a value even
        // when the start then fails.
        _settingsFlow.value = userSettings

        val configurationResult = startupRepo.getConfiguration()
        if (configurationResult is ProviderResult.Error) return configurationResult.apiError
        loadedConfiguration = configurationResult.value

        val token = userRepo.getToken()
        if (!token.isNullOrEmpty()) {
            // The token reaches DeviceInfo before getUser(), so AuthHeadersInterceptor already
            // sends it on that call.
            DeviceInfo.setJwt(token)
            val userResult = userRepo.getUser()
            if (userResult is ProviderResult.Error) {
                val apiError = userResult.apiError
                // A rejected session is reported as "not authorised" (-3) to the screens.
                return if (ErrorUtils.isAuthStatus(apiError.status)) ApiError(-3, apiError.message, apiError.errors)
                else apiError
            }
            currentUser = userResult.value
            // The remembered profile gets the user only after getUser() has succeeded.
            userPrefs.setUserProfile(UserProfile(jwt = userRepo.getToken(), user = currentUser))
        } else {
            // Without a token, any jwt left from an earlier session is dropped, so guest calls
            // carry no Authorization header.
            DeviceInfo.setJwt(null)
            currentUser = null
        }

        // From here on a failed call is no error: plans, popups, main and history each fall back
        // to an empty list and the start still succeeds.
        val plans = plansRepo.getPlans(isUpdate).value ?: emptyList()
        channelsRepo.loadPlans(context, plans, isUpdate, userSettings.isp)
        // Categories come from the channels just loaded, so this must follow loadPlans.
        plansRepo.setCategories(channelsRepo.getCategories())
        programsRepo.refreshPrograms()

        startupPopups = popupsRepo.getPopups().value ?: emptyList()
        // Both start as the same list.
        pendingPopups = startupPopups

        collections = vodRepo.getMain().value ?: emptyList()
        // History is asked for only with a signed-in user; a guest gets an empty list.
        continueWatching = if (currentUser != null) vodRepo.getHistory().value ?: emptyList() else emptyList()
        Logger.log("session started: user ${currentUser?.id}, plans ${plans.size}, collections ${collections.size}")
        return null
    }

    private fun isOnline(): Boolean {
        // No active network, or one without the internet capability, counts as offline; the
        // capability is the network's claim, not a validated connection.
        val caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun stop() {
        // eventFlow is left as it was.
        startJob?.cancel()
        startJob = null
    }

    /**
     * Drops the user's part of the session (user, channel cache, collections, popups); settings and
     * configuration stay so the screens keep their branding until the next start().
     */
    override fun reset() {
        // stop() comes first, so a running start is cancelled before the fields are cleared.
        stop()
        userRepo.clear()
        channelsRepo.clearCache()
        currentUser = null
        collections = emptyList()
        continueWatching = emptyList()
        pendingPopups = emptyList()
        startupPopups = emptyList()
        lastError = null
        isLoggedIn = false
        // Back to idle, the same state as before any start.
        _eventFlow.value = ViewState.loading(false)
    }

    /**
     * Signs out on the server, keeping the last profile for the profile picker; with updateState
     * the session is then started again as a guest.
     */
    override fun logout(updateState: Boolean) {
        // Cleared at once, before the server sign-out, so screens stop showing the user while it
        // runs.
        currentUser = null
        continueWatching = emptyList()
        applicationScope.launch {
            userRepo.signOut(true)
            // start runs only after signOut, so the new load finds no token and starts as a guest.
            if (updateState) start(false)
        }
    }

    override suspend fun hasActiveSubscription(): Boolean {
        // A failed fetch leaves the last loaded user to decide.
        refreshUser()
        // No user, as for a guest, means no subscription.
        return currentUser?.hasActiveSubscription() ?: false
    }

    /**
     * Falls back to userRepo.userId while no user is loaded.
     */
    override fun getUserId(): Int = currentUser?.id ?: userRepo.userId

    /**
     * Its one caller, LoginViewModel.saveToken, hands in the token of a new login: the token is
     * stored, the session starts again signed in, and the screens hear of the new user.
     */
    override fun saveToken(token: String) {
        applicationScope.launch {
            userRepo.setToken(token)
            // Stored with no user yet; load() writes the profile again once getUser() succeeds.
            userPrefs.setUserProfile(UserProfile(jwt = token, user = null))
            start(true)
            // start() returns at once; join() waits for its load, so USER is posted only after the
            // session holds the new user.
            startJob?.join()
            AppEventBus.postEvent(AppEventBus.EventName.USER)
        }
    }

    override suspend fun setColorScheme(schema: ColorScheme) {
        startupRepo.setColorScheme2(schema)
        // Read back after saving, so settingsFlow shows the stored scheme.
        _settingsFlow.value = startupRepo.getUserSettings()
    }

    override suspend fun refreshUser() {
        val result = userRepo.getUser()
        // A failed fetch keeps the current user.
        if (result is ProviderResult.Success) currentUser = result.value
    }

    override suspend fun getSchemes(): ProviderResult<List<ColorScheme>> = startupRepo.getColorSchemes(true)
}
