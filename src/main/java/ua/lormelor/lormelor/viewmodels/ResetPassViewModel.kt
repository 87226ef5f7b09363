/*
 * Holds the password field and loading flag as Compose state and submits them with a phone number,
 * publishing the token or API error as a one-shot event.
 */
package ua.lormelor.lormelor.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.AuthApi
import app.repo.UserRepo
import app.result.OneShotEvent
import app.result.ProviderResult
import app.result.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetPassViewModel @Inject constructor(
	private val userRepo: UserRepo,
	private val authRepo: AuthApi
) : ViewModel() {

	val confirmResult by lazy { MutableLiveData<OneShotEvent<ViewState<String>>>() }

	val formState = mutableStateOf(TextFieldValue(""))
	val loadingState = mutableStateOf(false)

	fun confirm(phone: String, step: Int) {
		loadingState.value = true
		viewModelScope.launch {

			// The network call runs on the IO dispatcher, and the rest resumes in the view model's
			// main-thread scope, where LiveData.value may be set.
			val result = withContext(Dispatchers.IO) {
				authRepo.registerWithPassword(phone, formState.value.text)
			}

			loadingState.value = false

			confirmResult.value = when (result) {
				is ProviderResult.Success -> {
					OneShotEvent(ViewState.success(result.value.token))
				}
				is ProviderResult.Error -> {
					// A failed attempt clears the typed password before the error is emitted.
					formState.value = TextFieldValue("")
					OneShotEvent(ViewState.errorWithApiError(result.apiError))
				}
			}
		}
	}
}
