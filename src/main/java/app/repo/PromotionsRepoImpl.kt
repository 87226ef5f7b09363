/*
 * Fetches promotion data through PromotionsProvider and keeps several results in memory, each list
 * paired with an expiry timestamp set ten minutes after its last successful load. The user's bonus
 * balance (BonusReport) is loaded first by getPromoBonuses and getPromotions. This order matters
 * because applyBonusPricing and mapPromoBonusPlan split each price into a bonus part and a cash
 * part from that balance. Plan and offer purchases go through an order id obtained from the
 * provider, and a successful purchase calls clearPromoCache so the next reads refetch. Card offer
 * payments are confirmed by polling the provider after the card order is created.
 */
package app.repo

import app.remote.providers.PromotionsProvider
import app.result.ProviderResult
import logging.Logger
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.promotions.BonusReport
import ua.lormelor.common.models.promotions.PromoBonusAction
import ua.lormelor.common.models.promotions.PromoBonusPlan
import ua.lormelor.common.models.promotions.PromoBonusPrice
import ua.lormelor.common.models.promotions.PromoBonuses
import ua.lormelor.common.models.promotions.PromoOffer
import ua.lormelor.common.models.promotions.PromoOfferCodeResponse
import ua.lormelor.common.models.promotions.PromoReferral
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.common.models.promotions.Promotion

class PromotionsRepoImpl(

    private val remotePromotionProvider: PromotionsProvider,
    private val plansRepo: PaymentRepo,
    private val userRepo: UserRepo,
    private val channelsRepo: ChannelRepo,
    private val vodRepo: VodApi2

) : PromoRepo {
    /**
     * Mapped bonus plans, cached together with promoCellsExpireTime. Null means not loaded or
     * cleared, which forces a reload whatever the expiry value holds.
     */
    private var promoBonusPlans: List<PromoBonusPlan>? = null
    private var promoCellsExpireTime: Long = 0
    private var promoOffers: List<PromoOffer>? = null
    private var promoOfferExpireTime: Long = 0

    private var promotions: List<Promotion>? = null
    private var promotionsCacheExpireTime: Long = 0

    /**
     * Last loaded balance report. The pricing helpers read this field directly, so whatever is
     * stored here when they run decides every price split.
     */
    private var bonusReport: BonusReport? = null
    private var bonusReportCacheExpireTime: Long = 0

    private var userOrdersOffers: List<PromoUserOrdersOffer>? = null
    private var userOrdersOffersCacheExpireTime: Long = 0

    private var lastOrderId: Int = 0
    /**
     * Plan order ids keyed by the plan id as text. The referrer code is not part of the key, so a
     * later call for the same plan with another code returns the first order id until
     * clearPromoCache empties the map.
     */
    private val orderIdCache = mutableMapOf<String, Int>()

    /**
     * Replaced on every getUserReferrerPrograms call, with no expiry; an error resets it to empty.
     */
    private var referrerPrograms: List<PromoUserReferrerProgram> = emptyList()

    /**
     * Lifetime of each timed cache: 10 minutes, i.e. 600,000 ms added to the current time on a
     * successful load.
     */
    private val cacheExpireMinutes: Long = 10

    /**
     * Returns the cached report while the expiry is still ahead. Otherwise it fetches the report
     * and, only on success, stores it and restarts the timer. An error leaves any older report in
     * place, so the pricing helpers keep using the old balance.
     */
    private suspend fun loadBonusReport(): ProviderResult<BonusReport> {
        val bonusReportCache = bonusReport

        if (bonusReportCache != null && System.currentTimeMillis() < bonusReportCacheExpireTime) {
            return ProviderResult.success(bonusReportCache)
        }

        return when (val response = remotePromotionProvider.getBonusReport()) {
            is ProviderResult.Success -> {
                bonusReport = response.value.data

                Logger.log("getBonusReport Success: ${bonusReport?.balance}")
                bonusReportCacheExpireTime =
                    System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(cacheExpireMinutes)
                ProviderResult.success(response.value.data)
            }

            is ProviderResult.Error -> response
        }
    }

    /**
     * Splits an offer's price between bonus points and cash using the stored balance, mutating and
     * returning the same object. Example: price 150 with balance 100 gives priceUah 50 and
     * priceBonus 100. Price 80 with balance 100 gives priceBonus 80 and priceUah 0. Without a
     * report the whole price goes to bonus.
     */
    private fun applyBonusPricing(promoOffer: PromoOffer): PromoOffer {
        val report = bonusReport

        if (report == null) {
            promoOffer.priceBonus = promoOffer.price
            promoOffer.priceUah = 0
        } else if (promoOffer.price <= report.balance) {
            promoOffer.priceUah = 0
            promoOffer.priceBonus = promoOffer.price
        } else {
            promoOffer.priceUah = promoOffer.price - report.balance.toInt()
            promoOffer.priceBonus = report.balance.toInt()
        }

        return promoOffer
    }

    /**
     * Uses the same cache-or-fetch rule as loadBonusReport. Offers are stored unpriced, and
     * getPromoBonuses runs applyBonusPricing on each read, so the cached objects are repriced
     * against the current balance every time.
     */
    private suspend fun loadPromoOffers(): ProviderResult<List<PromoOffer>> {
        val promoOffersCache = promoOffers

        if (promoOffersCache != null && System.currentTimeMillis() < promoOfferExpireTime) {
            return ProviderResult.success(promoOffersCache)
        }

        return when (val response = remotePromotionProvider.getPromoOffers()) {
            is ProviderResult.Success -> {
                promoOffers = response.value.data
                promoOfferExpireTime =
                    System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(cacheExpireMinutes)
                ProviderResult.success(response.value.data)
            }

            is ProviderResult.Error -> response
        }
    }

    private suspend fun loadPromoPlans(): ProviderResult<List<PromoBonusPlan>> {
        val promoBonusPlansCache = promoBonusPlans

        if (promoBonusPlansCache != null && System.currentTimeMillis() < promoCellsExpireTime) {
            return ProviderResult.success(promoBonusPlansCache)
        }

        return when (val response = remotePromotionProvider.getPromoPlans()) {
            is ProviderResult.Success -> {
                // Plans are mapped one after another, and each mapping makes its own calls for
                // videos and categories, so load time grows with the plan count.
                promoBonusPlans = response.value.data.map { bonusPlan: Plan -> mapPromoBonusPlan(bonusPlan) }

                Logger.log("getPromoPlans Success")
                promoBonusPlans?.forEach { plan: PromoBonusPlan ->
                    Logger.log("plan: ${plan.name} ${plan.priceUah} ${plan.priceBonus} ${plan.subscription}")
                }

                promoCellsExpireTime =
                    System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(cacheExpireMinutes)
                ProviderResult.success(promoBonusPlans!!)
            }

            is ProviderResult.Error -> response
        }
    }

    /**
     * Builds the display model for one plan. Categories come from the matching plan in plansRepo's
     * cached plans, the subscription from the current user, and prices from the first payment
     * gateway only. Plan-level priceBonus and priceUah repeat the first price; no gateway gives an
     * empty price list, zero prices and singlePrice false.
     */
    private suspend fun mapPromoBonusPlan(bonusPlan: Plan): PromoBonusPlan {
        val plan = plansRepo.getCachedPlans()?.firstOrNull { item -> item.id == bonusPlan.id }
        val user = userRepo.currentUser
        val subscription = user?.subscriptions?.firstOrNull { item -> item.planId == bonusPlan.id }

        Logger.log("mapPromoBonusPlan: bonusPlan ${bonusPlan.name}, plan ${plan?.name}")

        // Mutates the incoming Plan, which is then embedded as plan in the result.
        bonusPlan.videos = vodRepo.getSimilarVideos(bonusPlan.id)

        val report = bonusReport

        val prices = bonusPlan.paymentGateways
            .firstOrNull()
            ?.prices
            ?.map { price ->
                val profitUahCount = when {
                    price == null -> 0
                    // The cash part is only what the balance cannot cover. valueInt 150 with
                    // balance 100 gives 50 here and priceBonus 100 below, while valueInt 80 gives
                    // 0 cash and priceBonus 80. Without a report the full value is bonus.
                    report != null && price.valueInt > report.balance -> price.valueInt - report.balance.toInt()
                    else -> 0
                }

                PromoBonusPrice(
                    id = price.id,
                    priceBonus = when {
                        profitUahCount > 0 -> {
                            report?.balance?.toInt() ?: 0
                        }

                        else -> price.valueInt
                    },
                    priceUah = profitUahCount,
                    period = price.periodDisplay,
                    periodInMonth = price.periodInMonth
                )
            } ?: listOf()

        // Fetched and passed to plansRepo once per mapped plan.
        val categories = channelsRepo.getCategoryList()
        plansRepo.setCategories(categories)

        // Falls back to an empty list when the plan is not among plansRepo's cached plans.
        bonusPlan.categories = plan?.categories ?: listOf()

        return PromoBonusPlan(
            id = bonusPlan.id,
            name = bonusPlan.name,
            splash = bonusPlan.bonusSplash,
            priceBonus = prices.firstOrNull()?.priceBonus ?: 0,
            priceUah = prices.firstOrNull()?.priceUah ?: 0,
            singlePrice = prices.size == 1,
            plan = bonusPlan,
            prices = prices,
            subscription = subscription,
            canBuy = bonusPlan.canBuy,
            channelsCount = bonusPlan.channelsCount,
            videoCount = bonusPlan.videosCount
            )
    }

    override suspend fun getPromoBonusDetails(): ProviderResult<ResponseBody> {
        return remotePromotionProvider.postActivatePromo()
    }

    override suspend fun getPromoBonuses(): ProviderResult<PromoBonuses> {

        return withContext(Dispatchers.IO) {
            // The balance must be loaded before the two parallel loads start, because plan mapping
            // and offer pricing read bonusReport. Its result is ignored, so a failed report leaves
            // the earlier or null balance in use.
            loadBonusReport()

            // Plans and offers load concurrently on the IO dispatcher and write separate fields.
            val deferredPlans = async { loadPromoPlans() }
            val deferredPromoOffers = async { loadPromoOffers() }

            val plansResult = deferredPlans.await()
            val promoBonusOffersResult = deferredPromoOffers.await()

            // Only a plans failure fails the whole call. Offers are read with a null-safe call and
            // become an empty list when there is no value.
            when (plansResult) {
                is ProviderResult.Success -> {
                    val offers = promoBonusOffersResult.value
                        ?.map { promoOffer -> applyBonusPricing(promoOffer) }
                        .orEmpty()

                    ProviderResult.success(PromoBonuses(plansResult.value, offers))
                }

                is ProviderResult.Error -> plansResult
            }
        }
    }

    /**
     * Returns the stored report even when it is expired, or null after clearPromoCache; it never
     * triggers a load.
     */
    override fun getBonusReport(): BonusReport? {
        return bonusReport
    }

    /**
     * Setting each cached value to null forces the next load to refetch, even where the expiry
     * timestamp is not reset. The order id map and referrer programs are emptied too.
     */
    override fun clearPromoCache() {
        Logger.log("clearCache")
        bonusReport = null

        promotions = null
        promotionsCacheExpireTime = 0

        promoBonusPlans = null
        promoOffers = null

        userOrdersOffers = null
        userOrdersOffersCacheExpireTime = 0

        referrerPrograms = emptyList()
        orderIdCache.clear()
    }

    override suspend fun getPromotions(useCache: Boolean): ProviderResult<out List<Promotion>> {
        // These three calls run for their side effects of refreshing the balance, user offer
        // orders and referrer programs, and their results are not checked. With useCache false,
        // the promotions cache is skipped but the new response is still stored.
        loadBonusReport()
        getUserOffersOrders()
        getUserReferrerPrograms()

        val promotionsCache = promotions

        if (useCache && promotionsCache != null && System.currentTimeMillis() < promotionsCacheExpireTime) {
            return ProviderResult.success(promotionsCache)
        }

        return when (val response = remotePromotionProvider.getPromotions()) {
            is ProviderResult.Success -> {
                promotions = response.value.data
                promotionsCacheExpireTime =
                    System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(cacheExpireMinutes)
                ProviderResult.success(response.value.data)
            }

            is ProviderResult.Error -> response
        }
    }

    /**
     * Empty list when offer orders were never loaded, were cleared, or no user was signed in.
     */
    override fun getUserOrdersOffers(): List<PromoUserOrdersOffer> {
        return userOrdersOffers.orEmpty()
    }

    override suspend fun setReferrerCode(
        planId: Int,
        withCard: Boolean,
        referrerCode: String
    ): ProviderResult<Unit> {
        // Gets or reuses the plan order id, then pays by card or by bonus. A successful payment
        // clears all caches, including the order id, so the next purchase requests a new order.
        return when (val orderIdResult = loadOrderId(planId, referrerCode)) {
            is ProviderResult.Success -> {
                val result = when {
                    withCard -> {
                        remotePromotionProvider.buyPromoPlanWithCard(orderIdResult.value)
                    }

                    else -> {
                        remotePromotionProvider.buyPromoPlanWithBonus(orderIdResult.value)
                    }
                }

                when (result) {
                    is ProviderResult.Success -> clearPromoCache()
                    is ProviderResult.Error -> Unit
                }

                result
            }

            is ProviderResult.Error -> ProviderResult.error(orderIdResult.apiError)
        }
    }

    override suspend fun getBonusActions(): ProviderResult<out List<PromoBonusAction>> {
        return when (val response = remotePromotionProvider.getBonusActions()) {
            is ProviderResult.Success -> ProviderResult.success(response.value.data)
            is ProviderResult.Error -> response
        }
    }

    override suspend fun getPaymentCards(): ProviderResult<out List<PaymentCard>> {
        return when (val response = remotePromotionProvider.getPaymentCards()) {
            is ProviderResult.Success -> {
                // Every returned card is mutated to one fixed card type and marked active before
                // being passed on.
                response.value.data.forEach { card ->
                    card.type = PaymentCard.CardType.PORTMONE
                    card.active = true
                }

                ProviderResult.success(response.value.data)
            }

            is ProviderResult.Error -> response
        }
    }

    override suspend fun getPromotion(promotionId: Int): ProviderResult<Promotion> {
        return when (val response = remotePromotionProvider.getPromotion(promotionId)) {
            is ProviderResult.Success -> ProviderResult.success(response.value.data)
            is ProviderResult.Error -> response
        }
    }

    override suspend fun getReferrals(): ProviderResult<out List<PromoReferral>> {
        return when (val response = remotePromotionProvider.getReferrals()) {
            is ProviderResult.Success -> ProviderResult.success(response.value.data)
            is ProviderResult.Error -> response
        }
    }

    override suspend fun getReffererCode(): ProviderResult<String> {
        return when (val response = remotePromotionProvider.getReffererCode()) {
            is ProviderResult.Success -> ProviderResult.success(response.value.data)
            is ProviderResult.Error -> response
        }
    }

    override suspend fun getUserReferrals(userId: Int): ProviderResult<out List<Long>> {
        return remotePromotionProvider.getUserReferrals(userId)
    }

    override fun getReferrerPrograms(): List<PromoUserReferrerProgram> {
        return referrerPrograms
    }

    /**
     * A null cardToken selects bonus payment, which succeeds or fails in a single call. With a
     * token, the card payment is created and its status is then polled.
     */
    override suspend fun applyOfferCode(
        offerId: Int,
        cardToken: String?
    ): ProviderResult<PromoOfferCodeResponse> {
        val offerOrder = remotePromotionProvider.getPromoOfferOrder(offerId)
        if (offerOrder is ProviderResult.Error) {
            return offerOrder
        }
        // A success without a value falls back to order id 0.
        val orderId = offerOrder.value?.orderId ?: 0
        lastOrderId = orderId

        // Bonus payment
        if (cardToken == null) {
            val result = remotePromotionProvider.buyPromoOfferWithBonus(orderId)
            return when (result) {
                is ProviderResult.Success -> {
                    clearPromoCache()
                    ProviderResult.success(result.value.data)
                }

                is ProviderResult.Error -> result
            }
        }

        val cardPaymentOrder = remotePromotionProvider.buyPromoOfferWithCard(orderId, cardToken)
        if (cardPaymentOrder is ProviderResult.Error) {
            return cardPaymentOrder
        }
        val cardOrderId = cardPaymentOrder.value?.orderId ?: 0
        var result: PromoOfferCodeResponse? = null
        var error: ApiError? = null

        // Waits 5 s before the first poll. Worst case is 20 polls and 20 waits of 5 s, about 100 s
        // plus request time, since the loop breaks on the 20th poll before waiting again.
        delay(5 * 1000)

        // Poll the card payment status, at most 20 times
        for (i in 1..20) {
            val response = remotePromotionProvider.getPromoOfferWithCard(cardOrderId)

            when (response) {
                is ProviderResult.Success -> {
                    // A success whose data is null leaves result null, so polling continues; a
                    // later success also clears an earlier error.
                    result = response.value.data
                    error = null
                }

                is ProviderResult.Error -> {
                    error = response.apiError
                }
            }

            if (i >= 20 || result != null) {
                break
            }

            delay(5 * 1000)
        }

        // A result wins over an error. No result with a recorded error returns that error,
        // otherwise an empty error; only a confirmed result clears the caches.
        return when {
            result == null && error != null -> ProviderResult.error(error)
            result == null -> ProviderResult.emptyError()
            else -> {
                clearPromoCache()
                ProviderResult.success(result)
            }
        }
    }

    /**
     * Returns the cached order id for the plan if present; otherwise it requests one and caches it
     * only on success.
     */
    suspend fun loadOrderId(planId: Int, referrerCode: String): ProviderResult<Int> {
        val cacheKey = planId.toString()
        val cached = orderIdCache[cacheKey]

        if (cached != null) {
            return ProviderResult.success(cached)
        }

        return when (val response = remotePromotionProvider.getPromoPlanOrder(planId, referrerCode)) {
            is ProviderResult.Success -> {
                val orderId = response.value.orderId
                orderIdCache[cacheKey] = orderId
                ProviderResult.success(orderId)
            }

            is ProviderResult.Error -> response
        }
    }

    suspend fun getUserOffersOrders(): ProviderResult<out List<PromoUserOrdersOffer>> {
        // Without a current user, returns an empty success without touching the cache or the
        // network.
        if (userRepo.currentUser == null) {
            return ProviderResult.success(emptyList())
        }

        val userOrdersOffersCache = userOrdersOffers

        if (userOrdersOffersCache != null &&
            System.currentTimeMillis() < userOrdersOffersCacheExpireTime
        ) {
            return ProviderResult.success(userOrdersOffersCache)
        }

        return when (val response = remotePromotionProvider.getUserOffersOrders()) {
            is ProviderResult.Success -> {
                userOrdersOffers = response.value.data
                userOrdersOffersCacheExpireTime =
                    System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(cacheExpireMinutes)
                ProviderResult.Success(response.value.data)
            }

            is ProviderResult.Error -> response
        }
    }

    /**
     * Calls the provider every time, so the stored list follows the latest outcome.
     */
    suspend fun getUserReferrerPrograms(): ProviderResult<out List<PromoUserReferrerProgram>> {
        return when (val response = remotePromotionProvider.getReferrerPrograms()) {
            is ProviderResult.Success -> {
                referrerPrograms = response.value
                response
            }

            is ProviderResult.Error -> {
                referrerPrograms = emptyList()
                response
            }
        }
    }
}
