/*
 * Declares the TVOD contract: placing an order by id and type, and fetching purchased videos as a
 * list.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.common.models.vod.Video

interface TvodProvider {
    suspend fun getOrder(orderId: Long, type: Int): ProviderResult<OrderResponse>
    suspend fun getPurchased(): ProviderResult<List<Video>>
}
