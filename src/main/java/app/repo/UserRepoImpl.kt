/*
 * Keeps the signed-in user and session token in memory, backed by two stores: the local user
 * provider holds the token and the prefs provider holds the JWT, user id and a saved profile.
 * getUser loads the user from the remote provider, caches it and records its id. getSessionToken
 * refreshes the token remotely and writes the new one to both stores. signOut logs out remotely,
 * clears both stored tokens and resets the cached state, optionally keeping a reduced copy of the
 * user as the saved profile.
 */
package app.repo

import app.domain.repository.UserProvider as LocalUserProvider
import app.domain.repository.UserPrefs
import app.network.ErrorUtils
import app.remote.providers.UserProvider as RemoteUserProvider
import app.result.ProviderResult
import app.state.AppSettings
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserProfile

class UserRepoImpl(
    private val remoteUserProvider: RemoteUserProvider,
    private val localUserProvider: LocalUserProvider,
    private val prefsProvider: UserPrefs,
) : UserRepo {
    // Runtime cache of the session token and the signed-in user.
    private var Token: String? = null
    override var currentUser: User? = null
        private set

    override val profile: UserProfile? get() = prefsProvider.userProfile

    override fun clear() {
        AppSettings.darkTheme = false
        prefsProvider.clearUserId()
        currentUser = null
        Token = null
    }

    override suspend fun getToken(): String? {
        // The local store wins, and the prefs JWT is read only when the local token is null or
        // empty.
        Token = localUserProvider.getToken()
        if (Token.isNullOrEmpty()) Token = prefsProvider.jwt
        Logger.log("getToken " + Token)
        return Token
    }

    override suspend fun delUser(): ProviderResult<Unit> =
        remoteUserProvider.deleteUser()

    override suspend fun setToken(token: String) {
        Token = token
        // Only the local store write runs on the IO dispatcher; the prefs write follows on the
        // caller's context after it finishes.
        withContext(Dispatchers.IO) {
            localUserProvider.setToken(token)
        }
        prefsProvider.setJwt(token)
    }

    override suspend fun signOut(saveLast: Boolean) {
        Logger.log("logout: saveLast " + saveLast)
        // With no cached user, id 0 is sent to the remote logout.
        val id = currentUser?.id ?: 0
        remoteUserProvider.logout(id)
        localUserProvider.clearToken()
        prefsProvider.clearJwt()
        if (saveLast) {
            // The saved copy keeps the first six user fields and sets the last two to null; Token
            // is still set here because it is cleared only afterwards, so the saved profile keeps
            // the session JWT.
            currentUser?.let { u ->
                val hiddenUser = ua.lormelor.common.models.User(
                    u.id,
                    u.name,
                    u.email,
                    u.avatar,
                    u.phone,
                    u.trialStartedAt,
                    null,
                    null
                )
                prefsProvider.setUserProfile(UserProfile(jwt = Token, user = hiddenUser))
            }
        } else {
            prefsProvider.clearUserProfile()
        }
        currentUser = null
        Token = null
        // set non logged user
        AppSettings.darkTheme = false
        // The stored user id is cleared only when saveLast is true; otherwise it stays in prefs.
        if (saveLast) {
            prefsProvider.clearUserId()
        }
    }

    override suspend fun getUser(): ProviderResult<User> {
        val result = remoteUserProvider.getUserInfo()
        if (result is ProviderResult.Success) {
            currentUser = result.value.data
            // darkTheme is set to true only when the user loads, and to false on failure, in clear
            // and in signOut.
            AppSettings.darkTheme = true
            prefsProvider.setUserId(currentUser?.id ?: 0)
            // Returns the newly cached user instead of mapping the raw result.
            return ProviderResult.success(currentUser!!)
        } else {
            AppSettings.darkTheme = false
        }
        return result.mapResult { it.data }
    }

    override fun logout() {
        prefsProvider.clearUserProfile()
    }

    override suspend fun getSessionToken(): ProviderResult<String> {
        var result = remoteUserProvider.refreshToken()
        // Retries only errors whose status is not an auth status: the first after 2 s and the
        // second after a further 5 s. For example, two network errors and then a success take
        // three calls and about 7 s, while an auth error is returned at once.
        if (result is ProviderResult.Error && !ErrorUtils.isAuthStatus(result.apiError.status))
        {
            // Pause and retry
            delay(2000)
            result = remoteUserProvider.refreshToken()
        }
        if (result is ProviderResult.Error && !ErrorUtils.isAuthStatus(result.apiError.status))
        {
            // Longer pause and final retry
            delay(5000)
            result = remoteUserProvider.refreshToken()
        }
        if (result is ProviderResult.Error) {
            return result
        }
        if (result is ProviderResult.Success) {
            val value = result.value
            // The new token is read from the "token" entry of the response map and saved to both
            // stores.
            Token = value["token"] as String?
                localUserProvider.setToken(Token!!)
            prefsProvider.setJwt(Token!!)
        }
        return ProviderResult.success(Token!!)
    }

    override val userId: Int
        get() {
            Logger.log("getUserId " + prefsProvider.userId)
            // The cached user's id comes first; the id stored in prefs is used only when no user
            // is cached.
            return currentUser?.id ?: prefsProvider.userId
        }
}
