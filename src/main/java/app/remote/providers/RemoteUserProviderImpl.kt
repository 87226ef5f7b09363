/*
 * Backs UserProvider with exactly one Api call per method: profile fetch, logout, account deletion
 * and token refresh.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.User
import ua.lormelor.common.remote.Api

/**
 * Each call goes through ProviderResult.make, so API failures reach callers as a
 * ProviderResult.
 */
internal class RemoteUserProviderImpl(private val api: Api) : UserProvider {

    override suspend fun getUserInfo(): ProviderResult<DataResponse<User>> = ProviderResult.make { api.getUserInfo() }

    /**
     * sessionId goes to api.logout unchanged. No local session state is touched here.
     */
    override suspend fun logout(sessionId: Int): ProviderResult<Unit> = ProviderResult.make { api.logout(sessionId) }

    override suspend fun deleteUser(): ProviderResult<Unit> = ProviderResult.make { api.delUser() }

    /**
     * The refreshed values come back as a plain string map, not wrapped in DataResponse like
     * getUserInfo.
     */
    override suspend fun refreshToken(): ProviderResult<Map<String, String>> = ProviderResult.make { api.getRefreshToken() }
}
