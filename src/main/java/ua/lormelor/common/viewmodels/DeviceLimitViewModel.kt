/*
 * Loads the device list from DevicesRepo and publishes it as a one-shot event, alongside a loading
 * flag, for an observer to show. A check runs either for the current session, which clears the
 * kept token, or for a token passed in, which is then kept. deleteDevice and refreshDevices read
 * that kept token to repeat the same kind of check after a removal.
 */
package ua.lormelor.common.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.DevicesRepo
import app.result.OneShotEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.Device
import ua.lormelor.common.models.DevicesResult
import logging.Logger

class DeviceLimitViewModel
@Inject
constructor(
    private val devicesRepo: DevicesRepo
) : ViewModel() {

    val devicesResult: MutableLiveData<OneShotEvent<DevicesResult>> by lazy {
        MutableLiveData<OneShotEvent<DevicesResult>>()
    }
    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    // Empty when the devices of the current session are checked
    private var token: String = ""
    fun getToken() = token

    fun checkDevices() {
        Logger.debug("checkDevices")
        token = ""
        // Set with value rather than postValue, so callers must be on the main thread; the later
        // updates come from the IO dispatcher and use postValue.
        loading.value = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loading.postValue(false)
                devicesResult.postValue(OneShotEvent(devicesRepo.check(getToken())))
            }
        }
    }

    fun checkDevicesWithToken(token: String) {
        this.token = token
        loading.value = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loading.postValue(false)
                devicesResult.postValue(OneShotEvent(devicesRepo.check(token)))
            }
        }
    }

    fun deleteDevice(device: Device) {
        viewModelScope.launch {
            // A non-empty token means the last check used an explicit token, so the removal uses
            // the overload that takes it.
            if (token.isNotEmpty()) {
                devicesRepo.delDevice(getToken(), device.uuid)
            } else {
                devicesRepo.delDevice(device.uuid)
            }
            // Runs after delDevice in the same coroutine, so the new check starts only once the
            // removal call has returned.
            refreshDevices()
        }
    }

    fun refreshDevices() {
        if (token.isNotEmpty()) {
            checkDevicesWithToken(token)
        } else {
            checkDevices()
        }
    }
}
