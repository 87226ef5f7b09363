/*
 * Declares the payment operations used elsewhere in the app: suspending calls to verify a store
 * purchase, add a card and load plans, plus synchronous checks of readiness and gateway support
 * and lookups of cached plans, prices and payment types by plan id.
 */
package app.repo

import app.result.ProviderResult
import com.android.billingclient.api.Purchase
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price
import okhttp3.ResponseBody

interface PaymentRepo {
    suspend fun verifyPurchase(packageId: Int, purchase: Purchase): ProviderResult<Unit>

    suspend fun addCard(token: String): ProviderResult<ResponseBody>

    fun isPaymentReady(): Boolean

    fun isGatewaySupported(type: PaymentGateway.Type): Boolean

    suspend fun getPlans(refresh: Boolean): ProviderResult<List<Plan>>

    fun getPrice(planId: Int): Price?

    fun getCachedPlans(): List<Plan>?

    fun setCategories(categories: List<ChannelCategory>)

    fun getPaymentType(planId: Int): PaymentGateway.Type?
}
