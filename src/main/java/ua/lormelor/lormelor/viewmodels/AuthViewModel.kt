package ua.lormelor.lormelor.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import app.repo.AuthApi
import app.repo.DevicesRepo
import app.repo.UserSession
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
}
