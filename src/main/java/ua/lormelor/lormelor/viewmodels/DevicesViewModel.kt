/*
 * Bridges two Retrofit callbacks into coroutines with suspendCoroutine: loadDevices turns the list
 * response into a State that goes to devicesData, and removeDevice turns the delete response into
 * a State<Unit> that updates devicesData and actionState. devicesData is the state both share:
 * getDevicesValue and removeDevice read it, and a removal only edits a list already loaded.
 * Loading starts from init, and retry reruns it.
 */
package ua.lormelor.lormelor.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiClient
import app.network.DeviceInfo
import app.network.ErrorUtils
import app.repo.UserSession
import app.result.ViewState
import app.state.State
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.Device
import ua.lormelor.common.models.DeviceResponse

/**
 * The devices of the signed-in account (API user/devices): the list, loaded on creation, and the
 * removal of a device, whose progress and outcome go to actionState.
 */
class DevicesViewModel @Inject constructor(
    private val session: UserSession
) : ViewModel() {

    /** Progress and outcome of the last device action. */
    class ActionState {
        /**
         * Starts as not loading, so a collector sees an idle state before any removal is made.
         */
        val flow = MutableStateFlow<ViewState<Unit>>(ViewState.loading(false))

        fun setLoading(loading: Boolean) {
            flow.value = ViewState.loading(loading)
        }
    }

    val actionState = ActionState()

    private val devicesData = MutableLiveData<State<List<Device>>>()
    val devices: LiveData<State<List<Device>>> = devicesData

    init {
        loadDevices()
    }

    /** The loaded list, or null when none is loaded or no device is left. */
    fun getDevicesValue(): List<Device>? =
        (devicesData.value as? State.Success)?.data?.takeIf { it.isNotEmpty() }

    fun loadDevices() {
        // Set before launching, so observers see loading at once and the previous list or error is
        // replaced until the response arrives.
        devicesData.value = State.loading(true)
        viewModelScope.launch {
            // Each callback branch resumes exactly once, and the value is assigned back in
            // viewModelScope, whose Main dispatcher keeps setValue on the main thread.
            devicesData.value = suspendCoroutine { continuation ->
                ApiClient.getDevices(object : Callback<DeviceResponse> {
                    override fun onResponse(call: Call<DeviceResponse>, response: Response<DeviceResponse>) {
                        val body = response.body()
                        // A successful status with no body goes down the error path and is parsed
                        // like a failed response.
                        if (response.isSuccessful && body != null) {
                            continuation.resume(State.success(body.data))
                        } else {
                            val error = ErrorUtils.parseApiError(response)
                            continuation.resume(State.error(error.status, error.message))
                        }
                    }

                    override fun onFailure(call: Call<DeviceResponse>, t: Throwable) {
                        // Transport failures carry status 0, and a throwable without a message
                        // gives an empty one.
                        continuation.resume(State.error(0, t.message ?: ""))
                    }
                })
            }
        }
    }

    fun retry() {
        loadDevices()
    }

    /** Tapping another device's button in the list removes that device. */
    fun selectDevice(device: Device) {
        removeDevice(device)
    }

    /**
     * Removes the device from the account. On success it leaves the shown list; removing the
     * device this app runs on also ends the session here.
     */
    fun removeDevice(device: Device) {
        actionState.setLoading(true)
        viewModelScope.launch {
            val result: State<Unit> = suspendCoroutine { continuation ->
                ApiClient.delDevice(device.uuid, object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        if (response.isSuccessful) {
                            continuation.resume(State.success(Unit))
                        } else {
                            val error = ErrorUtils.parseApiError(response)
                            continuation.resume(State.error(error.status, error.message))
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        continuation.resume(State.error(0, t.message ?: ""))
                    }
                })
            }
            when (result) {
                is State.Success -> {
                    // Only a list already in Success is edited; while it is loading or failed, the
                    // removal is still reported as success but nothing is filtered. Example: [A,
                    // B, C] minus B gives [A, C]; removing the last one leaves an empty list,
                    // which getDevicesValue reports as null.
                    val current = (devicesData.value as? State.Success)?.data
                    if (current != null) {
                        devicesData.value = State.success(current.filter { it.uuid != device.uuid })
                    }
                    if (device.uuid == DeviceInfo.getDeviceUid()) {
                        session.logout()
                    }
                    actionState.flow.value = ViewState.success(Unit)
                }
                is State.Error -> actionState.flow.value = ViewState.errorWithMessage(result.message)
                is State.Loading -> actionState.setLoading(result.loading)
            }
        }
    }
}
