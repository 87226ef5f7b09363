/*
 * Passes login and session actions through to the injected repositories. logout clears the user on
 * UserRepo and then the session on UserSession, and the profile is read back from UserRepo. Tokens
 * and the notification setting go to UserSession, and getAppRepo hands that UserSession to callers
 * that need more than these wrappers.
 */
package ua.lormelor.common.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repo.AuthApi
import app.repo.DevicesRepo
import app.repo.UserRepo
import app.repo.UserSession
import app.result.OneShotEvent
import app.result.ViewState
import javax.inject.Inject
import ua.lormelor.common.models.AuthSmsSendResponse
import ua.lormelor.common.models.TokenResponse
import ua.lormelor.common.models.UserProfile

class LoginViewModel
@Inject
constructor(
    private val userRepo: UserRepo,
    private val appRepo: UserSession,
    private val authRepo: AuthApi,
    private val devicesRepo: DevicesRepo
) : ViewModel() {
    // These are the three ways the login flow can run; a new instance starts in SMS_REG.
    enum class AuthMode {
        SMS_REG, PASS_REG, PASS_RESET
    }

    private val appLiveData: MutableLiveData<ViewState<AuthSmsSendResponse>> by lazy {
        MutableLiveData<ViewState<AuthSmsSendResponse>>()
    }
    private val logoutLiveData: MutableLiveData<OneShotEvent<ViewState<TokenResponse>>> by lazy {
        MutableLiveData<OneShotEvent<ViewState<TokenResponse>>>()
    }
    private val profileLiveData: MutableLiveData<OneShotEvent<ViewState<TokenResponse>>> by lazy {
        MutableLiveData<OneShotEvent<ViewState<TokenResponse>>>()
    }
    private val credentialsLiveData: MutableLiveData<Pair<String, String>> by lazy {
        MutableLiveData<Pair<String, String>>()
    }
    private var token: String = ""
    private var authMode: AuthMode = AuthMode.SMS_REG

    fun getAppRepo() = appRepo

    fun logout() {
        userRepo.logout()
        // logs out on the API (auth/logout/{id}) and starts the session again as a guest's
        appRepo.logout()
    }

    // Returns whatever UserRepo holds at the moment, so the result may be null; nothing here loads
    // it.
    fun getUserProfile(): UserProfile? {
        return userRepo.profile
    }

    // Goes through the flag-taking overload of UserSession.logout rather than a separate setter;
    // enabled is true when no argument is given.
    fun setNotificationsEnabled(enabled: Boolean = true) {
        appRepo.logout(enabled)
    }

    // Stores the token on UserSession only; the private token field here stays unchanged.
    fun saveToken(token: String) {
        appRepo.saveToken(token)
    }
}
