/*
 * Declares a single call that fetches any url as a raw ResponseBody.
 */
package app.remote.providers

import app.result.ProviderResult
import okhttp3.ResponseBody

interface ResponseProvider {
    suspend fun getResponse(url: String): ProviderResult<ResponseBody>
}
