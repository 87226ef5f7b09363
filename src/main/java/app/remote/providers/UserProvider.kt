/*
 * Declares the account operations on the backend, each suspending and returning a ProviderResult.
 * RemoteUserProviderImpl implements them over the Api.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.User

interface UserProvider {
    suspend fun getUserInfo(): ProviderResult<DataResponse<User>>
    suspend fun logout(sessionId: Int): ProviderResult<Unit>
    suspend fun deleteUser(): ProviderResult<Unit>

    suspend fun refreshToken(): ProviderResult<Map<String, String>>
}
