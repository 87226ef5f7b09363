/*
 * Exposes the startup popups held by the user session and reports to the popups repository when
 * one is shown or dismissed. Both reports run as coroutines in viewModelScope, so callers do not
 * wait for them.
 */
package ua.lormelor.lormelor.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.PopupsRepo
import app.repo.UserSession
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.lormelor.common.models.StartupPopup

class PopupsViewModel @Inject constructor(
	private val appRepo: UserSession,
	private val popupsRepo: PopupsRepo
) : ViewModel() {

	fun close(startupPopup: StartupPopup) {
		viewModelScope.launch {
			popupsRepo.dismissPopup(startupPopup.id)
		}
	}

	fun getPopups(): List<StartupPopup> {
		return appRepo.pendingPopups
	}

	fun view(startupPopup: StartupPopup) {
		viewModelScope.launch {
			popupsRepo.markPopupShown(startupPopup.id)
		}
	}
}
