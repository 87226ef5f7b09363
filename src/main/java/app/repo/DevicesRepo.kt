/*
 * Contract for checking a token's devices and deleting a device, with or without a token.
 */
package app.repo

import ua.lormelor.common.models.DevicesResult
import app.result.ProviderResult

interface DevicesRepo {
    suspend fun check(token: String): DevicesResult
    suspend fun delDevice(token: String, id: String): ProviderResult<Unit>
    suspend fun delDevice(id: String): ProviderResult<Unit>
}
