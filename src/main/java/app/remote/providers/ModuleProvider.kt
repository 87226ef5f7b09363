/*
 * Declares suspend calls that fetch, by integer id, digest banners, watched videos, a digest and a
 * module. Each result is a ProviderResult wrapping a DataResponse, so callers must unwrap both
 * layers.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Digest
import ua.lormelor.common.models.vod.Module
import ua.lormelor.common.models.vod.Videos

interface ModuleProvider {

    suspend fun getBannersForDigest(id: Int): ProviderResult<DataResponse<List<TopBanner>>>

    suspend fun getWatched(id: Int): ProviderResult<DataResponse<Videos>>

    suspend fun getDigest(id: Int): ProviderResult<DataResponse<Digest>>

    suspend fun getModule(id: Int): ProviderResult<DataResponse<Module>>
}
