/*
 * Places TVOD orders and lists purchased videos through two remote clients, wrapping each call in
 * ProviderResult.make, with no shared state.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos
import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

class RemoteTvodProviderImpl(
    private val api: Api,
    private val vodApi: VodApi
) : TvodProvider {

    /**
     * Passes orderId and type unchanged to api.putTvodOrder and returns the OrderResponse as
     * wrapped.
     */
    override suspend fun getOrder(orderId: Long, type: Int): ProviderResult<OrderResponse> {
        return ProviderResult.make { api.putTvodOrder(orderId, type) }
    }

    /**
     * The outer data is the DataResponse and its data is the Videos, whose list is returned. The
     * Error result can be returned as it is because its type fits ProviderResult<List<Video>>.
     */
    override suspend fun getPurchased(): ProviderResult<List<Video>> {
        // Unwrap the video list from a successful response; errors pass through unchanged
        return when (val result = ProviderResult.make<DataResponse<Videos>> { vodApi.getPurchased() }) {
            is ProviderResult.Success -> ProviderResult.success(result.data.data.list)
            is ProviderResult.Error -> result
        }
    }
}
