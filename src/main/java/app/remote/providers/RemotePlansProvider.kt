/*
 * Implements PlansProvider by forwarding each call unchanged to Api inside ProviderResult.make, so
 * no response mapping happens here.
 */
package app.remote.providers

import app.result.ProviderResult
import okhttp3.ResponseBody
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.remote.Api

/**
 * Віддалена реалізація провайдера планів
 */
class RemotePlansProvider(
    private val api: Api
) : PlansProvider {

    /**
     * Перевірка покупки Android IAP
     */
    override suspend fun validateAndroidIap(receipt: String): ProviderResult<Unit> {
        // The receipt is forwarded as is, and the Unit result carries no data beyond success or
        // failure.
        return ProviderResult.make { api.postValidateAndroidIap(receipt) }
    }

    /**
     * Додавання картки
     */
    override suspend fun addCard(token: String): ProviderResult<ResponseBody> {
        // Returns the raw ResponseBody, so parsing is left to the caller.
        return ProviderResult.make { api.addCard(token) }
    }

    /**
     * Отримання списку планів
     */
    override suspend fun getPlans(): ProviderResult<DataResponse<List<Plan>>> {
        return ProviderResult.make { api.getPlans() }
    }

}
