/*
 * Declares the plan operations, each a suspend call returning a ProviderResult, so callers handle
 * success and failure the same way.
 */
package app.remote.providers

import app.result.ProviderResult
import okhttp3.ResponseBody
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.plans.Plan

interface PlansProvider {
    suspend fun validateAndroidIap(receipt: String): ProviderResult<Unit>
    suspend fun addCard(token: String): ProviderResult<ResponseBody>
    suspend fun getPlans(): ProviderResult<DataResponse<List<Plan>>>
}
