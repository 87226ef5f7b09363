/*
 * Fetches the top banner list from the Api and wraps the call in ProviderResult.make for
 * TopBannerProvider callers.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.remote.Api

internal class RemoteBannerProviderImpl(private val api: Api) : TopBannerProvider {
    override suspend fun getTopBanners(): ProviderResult<DataResponse<List<TopBanner>>> = ProviderResult.make { api.getTopBanners() }
}
