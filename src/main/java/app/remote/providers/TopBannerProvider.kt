/*
 * Declares a single suspend read of top banners, wrapped in ProviderResult.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.TopBanner

interface TopBannerProvider {
    suspend fun getTopBanners(): ProviderResult<DataResponse<List<TopBanner>>>
}
