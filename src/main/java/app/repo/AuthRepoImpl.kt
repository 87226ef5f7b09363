/*
 * Implements AuthApi by passing every call to a single AuthProvider. Three methods return the
 * provider's result unchanged. requestSmsCode instead strips the DataResponse envelope on success.
 */
package app.repo

import app.remote.providers.AuthProvider
import app.result.ProviderResult
import ua.lormelor.common.models.AuthSmsSendResponse
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.TokenResponse

class AuthRepoImpl(
    private val remoteAuthSmsProfider: AuthProvider,
) : AuthApi {

    override suspend fun loginWithSms(phone: String, code: String): ProviderResult<TokenResponse> {
        return remoteAuthSmsProfider.confirmSmsCode(phone = phone, code = code)
    }

    override suspend fun requestSmsCode(phone: String): ProviderResult<AuthSmsSendResponse> {
        val response: ProviderResult<DataResponse<AuthSmsSendResponse>> = remoteAuthSmsProfider.sendSmsCode(phone = phone)

        // On success only the inner data is returned. An Error is handed back as the same object,
        // so callers see the provider's failure unchanged.
        return when(response) {
            is ProviderResult.Success -> ProviderResult.success(response.value.data)
            is ProviderResult.Error -> response
        }
    }

    override suspend fun loginWithPassword(login: String, password: String): ProviderResult<TokenResponse> {
        return remoteAuthSmsProfider.register(phoneNumber = login, codeId = password)
    }

    override suspend fun registerWithPassword(login: String, password: String): ProviderResult<TokenResponse> {
        return remoteAuthSmsProfider.confirmReset(phone = login, code = password)
    }
}
