/*
 * Declares suspending device operations whose outcomes come back wrapped in ProviderResult,
 * including deletion with or without a token.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DeviceResponse

interface DevicesProvider {
    suspend fun delDevice(token: String, id: String): ProviderResult<Unit>
    suspend fun delDevice(id: String): ProviderResult<Unit>
    suspend fun getDevices(remoteId: String): ProviderResult<DeviceResponse>
}
