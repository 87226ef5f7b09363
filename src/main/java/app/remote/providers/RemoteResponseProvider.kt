/*
 * Implements ResponseProvider by fetching the given url through Api inside ProviderResult.make and
 * returning the body unparsed.
 */
package app.remote.providers

import app.result.ProviderResult
import okhttp3.ResponseBody
import ua.lormelor.common.remote.Api

/**
 * Віддалена реалізація провайдера відповіді
 */
class RemoteResponseProvider(
    private val api: Api
) : ResponseProvider {

    override suspend fun getResponse(url: String): ProviderResult<ResponseBody> {
        return ProviderResult.make {
            api.getResponse(url)
        }
    }

}
