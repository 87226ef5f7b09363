/*
 * Checks whether the account behind a token has too many registered devices, and forwards device
 * deletions to DevicesProvider. Token-taking calls prefix the token with "Bearer " before passing
 * it on. check first unwraps the provider's response into a device list, then maps that list to a
 * DevicesResult.
 */
package app.repo

import app.remote.providers.DevicesProvider
import app.result.ProviderResult
import ua.lormelor.common.models.DevicesResult

class DevicesRepoImpl(
    private val remoteDevicesProvider: DevicesProvider
) : DevicesRepo {
    /**
     * Up to 5 devices pass; more than 5 makes check return Limit.
     */
    private val maxDevices = 5

    private fun addBearer(token: String?) = "Bearer $token"

    override suspend fun check(token: String): DevicesResult {
        val result = remoteDevicesProvider.getDevices(addBearer(token))
        val devices = when (result) {
            is ProviderResult.Success -> ProviderResult.success(result.value.data)

            is ProviderResult.Error -> result
        }

        return when(devices) {
            is ProviderResult.Success -> {
                val list = devices.value
                // Example: 5 devices give Success with the same token, and 6 devices give Limit
                // carrying all 6.
                if(list.size <= maxDevices) DevicesResult.Success(token)
                else DevicesResult.Limit(list)
            }
            // a failed request does not block the device check
            is ProviderResult.Error ->  DevicesResult.Success(token)
        }
    }

    override suspend fun delDevice(token: String, id: String): ProviderResult<Unit> = remoteDevicesProvider.delDevice(addBearer(token), id)

    /**
     * This overload passes the id alone, with no authorization value.
     */
    override suspend fun delDevice(id: String): ProviderResult<Unit> = remoteDevicesProvider.delDevice(id)
}
