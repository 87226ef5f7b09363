/*
 * Defines the contract for promotions, bonuses, referrals, referrer codes, payment cards and offer
 * codes. The suspending members return a ProviderResult, so callers must handle the success and
 * error cases. The non-suspending members return plain values or nullable ones directly, without a
 * result wrapper.
 */
package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.promotions.BonusReport
import ua.lormelor.common.models.promotions.PromoBonusAction
import ua.lormelor.common.models.promotions.PromoBonuses
import ua.lormelor.common.models.promotions.PromoOfferCodeResponse
import ua.lormelor.common.models.promotions.PromoReferral
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.common.models.promotions.Promotion
import okhttp3.ResponseBody

interface PromoRepo {
    /**
     * Yields the raw response body instead of a parsed model, so the caller does the parsing.
     */
    suspend fun getPromoBonusDetails(): ProviderResult<ResponseBody>
    suspend fun getPromoBonuses(): ProviderResult<PromoBonuses>
    fun getBonusReport(): BonusReport?
    fun clearPromoCache()
    /**
     * The force flag is passed by callers to demand fresh data.
     */
    suspend fun getPromotions(force: Boolean): ProviderResult<List<Promotion>>
    fun getUserOrdersOffers(): List<PromoUserOrdersOffer>
    suspend fun setReferrerCode(id: Int, isReferrer: Boolean, code: String): ProviderResult<Unit>
    suspend fun getBonusActions(): ProviderResult<List<PromoBonusAction>>
    suspend fun getPaymentCards(): ProviderResult<List<PaymentCard>>
    suspend fun getPromotion(id: Int): ProviderResult<Promotion>
    suspend fun getReferrals(): ProviderResult<List<PromoReferral>>
    suspend fun getReffererCode(): ProviderResult<String>
    suspend fun getUserReferrals(userId: Int): ProviderResult<List<Long>>
    fun getReferrerPrograms(): List<PromoUserReferrerProgram>
    /**
     * The offer code is nullable, so a request can be made without one.
     */
    suspend fun applyOfferCode(orderId: Int, code: String?): ProviderResult<PromoOfferCodeResponse>
}
