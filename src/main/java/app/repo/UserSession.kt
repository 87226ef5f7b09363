/*
 * Declares the contract for the active user session: its configuration, settings, collections,
 * continue-watching list, popups, login state and last error. It also covers start, stop, reset
 * and logout, the user id and subscription check, token and color scheme saving, and user and
 * scheme fetches.
 */
package app.repo

import app.result.ProviderResult
import app.result.ViewState
import kotlinx.coroutines.flow.StateFlow
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.Video

/**
 * Domain abstraction for the active user session.
 */
interface UserSession {
    val configuration: Configuration
    val settings: UserSettings
    val collections: List<Collection>
    val continueWatching: List<Video>
    /**
     * Unlike settings, this flow's value may be null, so collectors must handle the null case.
     */
    val settingsFlow: StateFlow<UserSettings?>
    val pendingPopups: List<StartupPopup>
    val startupPopups: List<StartupPopup>
    val isLoggedIn: Boolean
    val lastError: ApiError?
    val currentUser: User?
    val eventFlow: StateFlow<ViewState<Unit>>

    // Lifecycle
    fun start(updateAppState: Boolean, isUpdate: Boolean = true)

    fun stop()

    fun reset()

    /**
     * With no argument, updateState is true.
     */
    fun logout(updateState: Boolean = true)

    // User properties
    suspend fun hasActiveSubscription(): Boolean
    fun getUserId(): Int

    // Preferences
    fun saveToken(token: String)
    suspend fun setColorScheme(schema: ColorScheme)

    // Fetch operations
    suspend fun refreshUser()
    suspend fun getSchemes(): ProviderResult<List<ColorScheme>>
}
