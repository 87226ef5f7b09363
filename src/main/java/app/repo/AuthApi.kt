/*
 * Declares suspending sign-in calls, each wrapped in ProviderResult: an SMS code request by phone,
 * then login with phone and code, plus email/password login and registration, all three yielding a
 * TokenResponse.
 */
package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.AuthSmsSendResponse
import ua.lormelor.common.models.TokenResponse

interface AuthApi {
    suspend fun requestSmsCode(phone: String): ProviderResult<AuthSmsSendResponse>
    suspend fun loginWithSms(phone: String, code: String): ProviderResult<TokenResponse>
    suspend fun loginWithPassword(email: String, password: String): ProviderResult<TokenResponse>
    suspend fun registerWithPassword(email: String, password: String): ProviderResult<TokenResponse>
}
