/*
 * Adapts Api device calls to DevicesProvider. Each call's outcome is wrapped in
 * ProviderResult.make, with no logic of its own.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DeviceResponse
import ua.lormelor.common.remote.Api

class RemoteDevicesProviderImpl(
    private val api: Api,
) : DevicesProvider {
    override suspend fun getDevices(token: String): ProviderResult<DeviceResponse> =
        ProviderResult.make { api.getDevices(token) }

    override suspend fun delDevice(deviceUdid: String): ProviderResult<Unit> =
        ProviderResult.make { api.delDevice(deviceUdid) }

    /**
     * Unlike the one-argument overload, this one also forwards an explicit token with the device
     * id.
     */
    override suspend fun delDevice(token: String, deviceUdid: String): ProviderResult<Unit> =
        ProviderResult.make { api.delDevice(token, deviceUdid) }
}
