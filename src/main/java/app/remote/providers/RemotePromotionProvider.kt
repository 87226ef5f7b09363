/*
 * Adapts the remote Api's promotion, bonus, referral, payment-card and plan-order calls to the
 * PromotionsProvider interface. Each method runs exactly one Api call inside ProviderResult.make
 * and returns that result. getReferrerPrograms and getUserReferrals additionally replace a
 * successful DataResponse with its inner data. The class keeps no state besides the api reference,
 * so methods can be called in any order.
 */
package app.remote.providers

import app.result.ProviderResult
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
import ua.lormelor.common.remote.Api

/**
 * The only state is the injected api; nothing is cached, so repeated calls hit the Api again.
 */
class RemotePromotionProvider(private val api: Api) : PromotionsProvider {
    override suspend fun postActivatePromo() =
        ProviderResult.make { api.getPromoReportPdf() }

    /**
     * The return type is written out because the success value is rebuilt from result.data.data,
     * the list inside the DataResponse, while the single-line methods return whatever type their
     * Api call yields.
     */
    override suspend fun getReferrerPrograms(): ProviderResult<List<PromoUserReferrerProgram>> {
        val result = ProviderResult.make { api.getUserReferrerPrograms() }
        // Unwrap the DataResponse envelope on success; errors pass through unchanged
        return when (result) {
            is ProviderResult.Success -> ProviderResult.success(result.data.data)
            is ProviderResult.Error -> result
        }
    }

    override suspend fun buyPromoOfferWithBonus(id: Int) =
        ProviderResult.make { api.buyPromoOfferWithBonus(id) }

    /**
     * Both the offer id and the cardId go to the Api as given; no checks are made here.
     */
    override suspend fun buyPromoOfferWithCard(id: Int, cardId: String) =
        ProviderResult.make { api.buyPromoOfferWithCard(id, cardId) }

    override suspend fun buyPromoPlanWithBonus(id: Int) =
        ProviderResult.make { api.buyPromoPlanWithBonus(id) }

    /**
     * Unlike buyPromoOfferWithCard, this passes only the plan id, with no card argument.
     */
    override suspend fun buyPromoPlanWithCard(id: Int) =
        ProviderResult.make { api.buyPromoPlanWithCard(id) }

    override suspend fun getBonusActions() =
        ProviderResult.make { api.getBonusActions() }

    override suspend fun getBonusReport() =
        ProviderResult.make { api.getBonusReport() }

    override suspend fun getPaymentCards() =
        ProviderResult.make { api.getPaymentCards() }

    override suspend fun getPromoOfferOrder(id: Int) =
        ProviderResult.make { api.getPromoOfferOrder(id) }

    override suspend fun getPromoOfferWithCard(id: Int) =
        ProviderResult.make { api.getPromoOfferWithCard(id) }

    override suspend fun getPromoOffers() =
        ProviderResult.make { api.getPromoOffers() }

    /**
     * The plan order lookup takes a cardId, which is forwarded unchanged with the plan id.
     */
    override suspend fun getPromoPlanOrder(id: Int, cardId: String) =
        ProviderResult.make { api.getPromoPlanOrder(id, cardId) }

    override suspend fun getPromoPlans() =
        ProviderResult.make { api.getPromoPlans() }

    override suspend fun getPromotion(id: Int) =
        ProviderResult.make { api.getPromotion(id) }

    override suspend fun getPromotions() =
        ProviderResult.make { api.getPromotions() }

    override suspend fun getReferrals() =
        ProviderResult.make { api.getReferrals() }

    override suspend fun getReffererCode() =
        ProviderResult.make { api.getReffererCode() }

    override suspend fun getUserOffersOrders() =
        ProviderResult.make { api.getUserOffersOrders() }

    /**
     * This unwraps the envelope just like getReferrerPrograms, so callers get the List<Long>
     * itself on success.
     */
    override suspend fun getUserReferrals(id: Int): ProviderResult<List<Long>> {
        val result = ProviderResult.make { api.getUserReferrals(id) }
        // Unwrap the DataResponse envelope on success; errors pass through unchanged
        return when (result) {
            is ProviderResult.Success -> ProviderResult.success(result.data.data)
            is ProviderResult.Error -> result
        }
    }
}
