package ua.lormelor.lormelor.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.repo.AuthApi
import app.repo.DevicesRepo
import app.repo.UserSession
import app.result.OneShotEvent
import app.result.ProviderResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.lormelor.common.models.TokenResponse
import javax.inject.Inject

/**
 * State of the phone / code / password login screens (AuthScreen): the input fields, their error
 * flags, the code resend timer and the loading overlay. navController is set by the host activity
 * and moves between the routes "phone", "code" and "pass".
 */
class AuthViewModel @Inject constructor(
	private val appRepo: UserSession,
	private val authRepo: AuthApi,
	private val devicesRepo: DevicesRepo
) : ViewModel() {

	/**
	 * Must be set by the host before requestCode succeeds; reading it unset throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var navController: NavHostController

	val phone = mutableStateOf(TextFieldValue(""))
	val phoneError = mutableStateOf(false)

	val code = mutableStateOf(TextFieldValue(""))
	val codeError = mutableStateOf(false)
	val codeLoading = mutableStateOf(false)
	// Seconds left before a new code can be requested
	val codeTimer = mutableStateOf(0)

	val password = mutableStateOf(TextFieldValue(""))
	val passwordError = mutableStateOf(false)

	// Loading overlay over the current step
	val visible = mutableStateOf(false)

	// Token of a successful login, and error messages to show, each delivered once
	val token: MutableLiveData<OneShotEvent<String>> by lazy { MutableLiveData() }
	val error: MutableLiveData<OneShotEvent<String>> by lazy { MutableLiveData() }

	private var timerJob: Job? = null

	/**
	 * Phone step: a number of 10 to 12 digits gets an SMS code; success moves to the code step and
	 * starts the resend timer.
	 */
	fun requestCode() {
		val number = phone.value.text
		// Only the length is checked, not that every character is a digit; 9 or 13 characters set
		// the error and nothing is sent.
		phoneError.value = number.length !in 10..12
		if (phoneError.value) return
		visible.value = true
		viewModelScope.launch {
			val result = authRepo.requestSmsCode(number)
			visible.value = false
			when (result) {
				is ProviderResult.Success -> {
					code.value = TextFieldValue("")
					codeError.value = false
					// Resending from the code screen must not push a second "code" entry onto the
					// back stack.
					if (navController.currentDestination?.route != "code") {
						navController.navigate("code")
					}
					// Runs on every successful request, resends included, so the countdown
					// restarts from RESEND_SECONDS each time.
					startTimer()
				}
				is ProviderResult.Error -> {
					phoneError.value = true
					error.value = OneShotEvent(result.apiError.message)
				}
			}
		}
	}

	/**
	 * Code step: a code of CODE_LENGTH digits is exchanged for a token.
	 */
	fun confirmCode() {
		codeError.value = code.value.text.length != CODE_LENGTH
		if (codeError.value) return
		codeLoading.value = true
		visible.value = true
		viewModelScope.launch {
			val result = authRepo.loginWithSms(phone.value.text, code.value.text)
			// The overlay is cleared by onLoginResult; only the code-specific flag is cleared
			// here.
			codeLoading.value = false
			onLoginResult(result) { codeError.value = true }
		}
	}

	/**
	 * Password step: logs in with the entered phone and password.
	 */
	fun loginWithPassword() {
		passwordError.value = password.value.text.isEmpty()
		if (passwordError.value) return
		visible.value = true
		viewModelScope.launch {
			val result = authRepo.loginWithPassword(phone.value.text, password.value.text)
			onLoginResult(result) { passwordError.value = true }
		}
	}

	/**
	 * Hides the overlay before either outcome; on error the step's field is marked before the
	 * message is posted.
	 */
	private inline fun onLoginResult(result: ProviderResult<TokenResponse>, onError: () -> Unit) {
		visible.value = false
		when (result) {
			is ProviderResult.Success -> token.value = OneShotEvent(result.value.token)
			is ProviderResult.Error -> {
				onError()
				error.value = OneShotEvent(result.apiError.message)
			}
		}
	}

	// Counts the resend delay down to 0, one second at a time
	private fun startTimer() {
		// Without this, a resend would leave two loops decrementing the same counter and the
		// countdown would run twice as fast.
		timerJob?.cancel()
		timerJob = viewModelScope.launch {
			codeTimer.value = RESEND_SECONDS
			while (codeTimer.value > 0) {
				// From 60 this reaches 0 after about 60 seconds; 0 means a new code may be
				// requested.
				delay(1000)
				codeTimer.value = codeTimer.value - 1
			}
		}
	}

	companion object {
		const val CODE_LENGTH = 4
		const val RESEND_SECONDS = 60
	}
}
