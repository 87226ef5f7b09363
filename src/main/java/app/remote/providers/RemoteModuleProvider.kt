/*
 * Implements ModuleProvider by forwarding each id to a single remote call: banners come from Api,
 * and the watched list, digest and module come from VodApi. Each call is wrapped in
 * ProviderResult.make, and its DataResponse is returned unchanged, so callers unwrap the data
 * themselves.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Digest
import ua.lormelor.common.models.vod.Module
import ua.lormelor.common.models.vod.Videos
import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

/**
 * As a data class, two instances are equal when their vodApi and api values are equal.
 */
internal data class RemoteModuleProviderImpl(
    private val vodApi: VodApi,
    private val api: Api,
) : ModuleProvider {

    override suspend fun getBannersForDigest(id: Int): ProviderResult<DataResponse<List<TopBanner>>> {
        return ProviderResult.make {
            api.getTopBannersForVod(id)
        }
    }

    override suspend fun getWatched(id: Int): ProviderResult<DataResponse<Videos>> {
        return ProviderResult.make {
            // The fixed "watched" argument goes ahead of the id in the history call.
            vodApi.getHistory("watched", id)
        }
    }

    override suspend fun getDigest(id: Int): ProviderResult<DataResponse<Digest>> {
        return ProviderResult.make {
            vodApi.getDigest2(id)
        }
    }

    override suspend fun getModule(id: Int): ProviderResult<DataResponse<Module>> {
        return ProviderResult.make {
            vodApi.getModule2(id)
        }
    }
}
