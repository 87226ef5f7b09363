/*
 * Maps each auth step to one Api endpoint. The phone and any code are sent as string form maps.
 * Every call's outcome comes back through ProviderResult.make, so callers always receive a
 * ProviderResult.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.AuthSmsSendResponse
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.TokenResponse
import ua.lormelor.common.remote.Api

/**
 * Turns arguments into the form maps each Api endpoint takes and wraps every call in ProviderResult.make.
 */
internal class RemoteAuthProviderImpl(private val api: Api) : AuthProvider {

    override suspend fun confirmSmsCode(phone: String, code: String): ProviderResult<TokenResponse> {
        return ProviderResult.make {
            // confirmReset sends the same phone and code keys. Only the endpoint differs.
            api.postSmsCodeConfirm(
                hashMapOf(
                    "phone" to phone,
                    "code" to code
                )
            )
        }
    }

    override suspend fun sendSmsCode(phone: String): ProviderResult<DataResponse<AuthSmsSendResponse>> {
        return ProviderResult.make {
            // Only the phone is sent. The reply wraps an AuthSmsSendResponse inside a
            // DataResponse.
            api.postSmsSend(hashMapOf("phone" to phone))
        }
    }

    override suspend fun register(phoneNumber: String, codeId: String?): ProviderResult<TokenResponse> {
        // hashMapOf infers HashMap<String, String>, so the nullable codeId cannot be put in
        // directly. It is added after the null check.
        val map = hashMapOf("phone" to phoneNumber)

        // With a null codeId the request holds only the phone key. With codeId "42" it also holds
        // password=42.
        if (codeId != null)
            map["password"] = codeId
        return ProviderResult.make {
            api.postSmsRegister(map)
        }
    }

    override suspend fun confirmReset(phone: String, code: String): ProviderResult<TokenResponse> {
        return ProviderResult.make {
            api.postResetConfirmation(
                hashMapOf(
                    "phone" to phone,
                    "code" to code
                )
            )
        }
    }
}
