/*
 * Declares the promotion, bonus, referral and promo purchase operations as suspend calls returning
 * ProviderResult. Most responses come wrapped in DataResponse, but getReferrerPrograms and
 * getUserReferrals return their lists directly, and so do the OrderResponse, Unit and ResponseBody
 * calls, so callers must unwrap them differently. Purchases come in pairs, one with bonus and one
 * with a card, for both offers and plans.
 */
package app.remote.providers

import app.result.ProviderResult
import okhttp3.ResponseBody
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.promotions.BonusReport
import ua.lormelor.common.models.promotions.PromoBonusAction
import ua.lormelor.common.models.promotions.PromoOffer
import ua.lormelor.common.models.promotions.PromoOfferCodeResponse
import ua.lormelor.common.models.promotions.PromoReferral
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.common.models.promotions.Promotion

interface PromotionsProvider {
    /**
     * Takes a token alongside the offer id, unlike buyPromoPlanWithCard, which takes only the id.
     */
    suspend fun buyPromoOfferWithCard(id: Int, token: String): ProviderResult<OrderResponse>
    suspend fun getReffererCode(): ProviderResult<DataResponse<String>>
    suspend fun getPromotions(): ProviderResult<DataResponse<List<Promotion>>>
    suspend fun getPromotion(id: Int): ProviderResult<DataResponse<Promotion>>
    suspend fun getPromoOfferOrder(id: Int): ProviderResult<OrderResponse>
    suspend fun buyPromoOfferWithBonus(id: Int): ProviderResult<DataResponse<PromoOfferCodeResponse>>
    suspend fun getPromoOfferWithCard(id: Int): ProviderResult<DataResponse<PromoOfferCodeResponse>>
    suspend fun getBonusActions(): ProviderResult<DataResponse<List<PromoBonusAction>>>
    suspend fun getReferrerPrograms(): ProviderResult<List<PromoUserReferrerProgram>>
    suspend fun getPromoPlans(): ProviderResult<DataResponse<List<Plan>>>
    suspend fun buyPromoPlanWithBonus(id: Int): ProviderResult<Unit>
    suspend fun getBonusReport(): ProviderResult<DataResponse<BonusReport>>
    suspend fun getUserOffersOrders(): ProviderResult<DataResponse<List<PromoUserOrdersOffer>>>
    suspend fun getPaymentCards(): ProviderResult<DataResponse<List<PaymentCard>>>
    suspend fun getReferrals(): ProviderResult<DataResponse<List<PromoReferral>>>
    suspend fun getPromoOffers(): ProviderResult<DataResponse<List<PromoOffer>>>
    suspend fun buyPromoPlanWithCard(id: Int): ProviderResult<Unit>
    /**
     * planPrice is passed as a String together with the plan id, so no numeric conversion happens
     * at this layer.
     */
    suspend fun getPromoPlanOrder(id: Int, planPrice: String): ProviderResult<OrderResponse>
    suspend fun postActivatePromo(): ProviderResult<ResponseBody>
    /**
     * Returns plain Long values without DataResponse, unlike getReferrals, which returns
     * PromoReferral objects inside DataResponse.
     */
    suspend fun getUserReferrals(id: Int): ProviderResult<List<Long>>
}
