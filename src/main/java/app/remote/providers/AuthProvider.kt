/*
 * Declares the phone-based sign-in steps: sending an SMS code, confirming it, registering and
 * confirming a reset. Each step suspends and returns a ProviderResult.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.AuthSmsSendResponse
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.TokenResponse

interface AuthProvider {
    suspend fun confirmSmsCode(phone: String, code: String): ProviderResult<TokenResponse>

    suspend fun sendSmsCode(phone: String): ProviderResult<DataResponse<AuthSmsSendResponse>>

    /**
     * codeId is optional. RemoteAuthProviderImpl sends it as a password field only when it is not
     * null.
     */
    suspend fun register(phoneNumber: String, codeId: String?): ProviderResult<TokenResponse>

    suspend fun confirmReset(phone: String, code: String): ProviderResult<TokenResponse>
}
