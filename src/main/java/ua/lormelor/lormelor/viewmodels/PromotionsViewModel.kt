/*
 * Backs the promotions screens with Compose state holders for promotions, bonuses and friend data,
 * each filled by a coroutine in viewModelScope that calls PromoRepo, usually on Dispatchers.IO,
 * and maps the ProviderResult into a ViewState. Offer and plan purchases report back through
 * one-shot LiveData events. A plan purchase does not finish on the server reply: it starts a poll
 * that compares the user's subscriptions every ten seconds until one is added, changed or
 * prolonged. Each promotions refresh rebuilds the pager's page id list from the repository's
 * referrer programs and order offers. initNavController must run before navController is read.
 */
package ua.lormelor.lormelor.viewmodels

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import logging.Logger
import app.repo.ChannelRepo
import app.repo.PaymentRepo
import app.repo.PromoRepo
import app.repo.UserRepo
import app.repo.UserSession
import app.repo.VodApi2
import app.result.OneShotEvent
import app.result.ProviderResult
import app.result.ViewState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.promotions.BonusReport
import ua.lormelor.common.models.promotions.PromoBonusAction
import ua.lormelor.common.models.promotions.PromoBonuses
import ua.lormelor.common.models.promotions.PromoOffer
import ua.lormelor.common.models.promotions.PromoOfferCodeResponse
import ua.lormelor.common.models.promotions.PromoBonusPlan
import ua.lormelor.common.models.promotions.PromoReferral
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.common.models.promotions.Promotion
import ua.lormelor.lormelor.activities.PromotionsActivity.ShareTarget
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import okhttp3.ResponseBody

@OptIn(ExperimentalPagerApi::class)
class PromotionsViewModel @Inject constructor(
    private val promotionsRepo: PromoRepo,
    val appRepo: UserSession,
    private val channelsRepo: ChannelRepo,
    val userRepo: UserRepo,
    val vodRepo: VodApi2,
    private val plansRepo: PaymentRepo
) : ViewModel() {

    private var navHostController: NavHostController? = null

    /**
     * The getter unwraps with !!, so reading it before initNavController has run throws a
     * NullPointerException.
     */
    val navController: NavHostController
        get() = navHostController!!

    var offerCodeResponse: PromoOfferCodeResponse? = null
    var selectedOffer: PromoOffer? = null
    var selectedBonusPlan: PromoBonusPlan? = null
    var selectedPromotion: Promotion? = null

    var selectedUserOffer: PromoUserOrdersOffer? = null

    /**
     * Nothing is stored here; each read goes to the repository again, as does userOrdersOffers
     * below.
     */
    val bonusReport: BonusReport?
        get() = promotionsRepo.getBonusReport()

    val userOrdersOffers: List<PromoUserOrdersOffer>
        get() = promotionsRepo.getUserOrdersOffers()

    /** Vertical Pages (Promotions) */
    val referralProgramIds: MutableState<List<Int>> = mutableStateOf(emptyList())
    val pages = PagerState(0)

    /**
     * clearCache resets the promotions and bonuses holders to this same starting value, and the
     * refresh guards below decide whether to fetch by reading isLoading and checking for Success.
     */
    private val promotionsState = mutableStateOf<ViewState<List<Promotion>>>(ViewState.loading(false))
    private val bonusesState = mutableStateOf<ViewState<PromoBonuses>>(ViewState.loading(false))
    private val referralState = mutableStateOf<ViewState<PromoFrienData>>(ViewState.loading(false))
    /**
     * buyOffer and buyPlan set this to true, and nothing in this class sets it back to false.
     */
    val buyInProgress = mutableStateOf(false)

    /**
     * Adds Compose and dialog navigators so the controller can host composable and dialog
     * destinations; calling it again replaces the earlier controller.
     */
    fun initNavController(context: Context) {
        val controller = NavHostController(context)
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.navigatorProvider.addNavigator(DialogNavigator())
        navHostController = controller
    }

    /**
     * Builds the pager's page order: main promotion, referral program, one page per referrer
     * program, friend program, then offers only when order offers exist. For example, referrer
     * programs with ids 5 and 7 and one order offer give [0, 1, 105, 107, 2, 3].
     */
    private fun updateReferralProgramIds() {
        referralProgramIds.value = emptyList()
        val programIds = mutableListOf<Int>()

        programIds.add(PROMO_ID_MAIN_PROMOTION)
        programIds.add(PROMO_ID_REFERRAL_RROGRAM)

        if (promotionsRepo.getReferrerPrograms().isNotEmpty()) {
            for (prgramId in promotionsRepo.getReferrerPrograms()) {
                Logger.log("userReferrerProgram $prgramId")
                // Adding the offset keeps referrer pages apart from the fixed ids 0 to 3, provided
                // program ids are not negative.
                programIds.add(PROMO_ID_REFERRER_PROGRAM_OFFSET + prgramId.id)
            }
        }
        programIds.add(PROMO_ID_FRIEND_PROGRAM)

        if (promotionsRepo.getUserOrdersOffers().isNotEmpty()) {
            programIds.add(PROMO_ID_OFFERS)
        }

        if (referralProgramIds.value.size != programIds.size) {
            referralProgramIds.value = emptyList()
        }

        referralProgramIds.value = programIds
    }

    /**
     * Returns a new holder at once, already set to loading(true), and fills it with success or
     * error when the fetch ends. Each call starts its own request and returns its own holder.
     */
    fun getPromotion(promoId: Int): MutableState<ViewState<Promotion>> {
        val promotion = mutableStateOf<ViewState<Promotion>>(ViewState.loading(true))
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                promotionsRepo.getPromotion(promoId)
            }
            if (result is ProviderResult.Success<Promotion>) {
                promotion.value = ViewState.success(result.value)
            } else if (result is ProviderResult.Error) {
                promotion.value = ViewState.errorWithApiError(result.apiError)
            }
        }
        return promotion
    }

    /**
     * Any result that is not a success comes back as an empty string, so the caller never sees the
     * error.
     */
    suspend fun getReffererCode(): String {
        val result = withContext(Dispatchers.IO) {
            promotionsRepo.getReffererCode()
        }
        return if (result is ProviderResult.Success<String>) {
            result.value
        } else ""

    }

    /**
     * Any result that is not a success comes back as an empty list, which looks the same as a page
     * with no referrals.
     */
    suspend fun getUserReferrals(page: Int): List<Long> {
        val result = withContext(Dispatchers.IO) {
            promotionsRepo.getUserReferrals(page)
        }
        return if (result is ProviderResult.Success<List<Long>>) {
            result.value
        } else listOf()
    }

    // using LiveData for processing the message
    val offerCodeLiveData: MutableLiveData<OneShotEvent<ProviderResult<PromoOfferCodeResponse>>> by lazy {
        MutableLiveData()
    }

    val buyPlanLiveData: MutableLiveData<OneShotEvent<ProviderResult<Unit>>> by lazy {
        MutableLiveData()
    }

    /**
     * The repository call runs in the caller's coroutine context, with no switch to
     * Dispatchers.IO.
     */
    suspend fun addCard(token: String): ProviderResult<ResponseBody> {
        return plansRepo.addCard(token)
    }

    /** code: the alias of the card that pays the part the bonuses don't cover; null pays it all from the balance */
    fun buyOffer(offerId: Int, code: String?) {
        // The flag is raised at once, before the request starts. The outcome arrives only through
        // offerCodeLiveData, and a success is also kept in offerCodeResponse.
        buyInProgress.value = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                promotionsRepo.applyOfferCode(offerId, code)
            }

            if (result is ProviderResult.Success<PromoOfferCodeResponse>) {
                offerCodeResponse = result.value
                offerCodeLiveData.postValue(OneShotEvent(ProviderResult.success(result.value)))
            } else if (result is ProviderResult.Error) {
                offerCodeLiveData.postValue(OneShotEvent(ProviderResult.error(result.apiError)))
            }
        }
    }

    /**
     * The request goes through setReferrerCode. An error is posted to buyPlanLiveData at once. A
     * success posts nothing yet: it starts checkPlanPurchaised, which posts success only after the
     * subscription change shows up.
     */
    fun buyPlan(priceId: Int, withCard: Boolean, alias: String) {
        buyInProgress.value = true
        Logger.log("buyPlan: priceId $priceId, withCard $withCard, alias $alias")
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                promotionsRepo.setReferrerCode(priceId, withCard, alias)
            }

            if (result is ProviderResult.Success<Unit>) {
                Logger.log("reesult Success")
                checkPlanPurchaised()
            } else if (result is ProviderResult.Error) {
                Logger.log("result Error: " + result.apiError)
                buyPlanLiveData.postValue(OneShotEvent(ProviderResult.error(result.apiError)))
            }
        }
    }

    /**
     * isCheckingPlan is the poll loop's stop flag, cleared when a change is found or by
     * cancelPlanCheck. planCheckJob is joined to the poll's context, so cancelling it stops the
     * loop at its next suspension.
     */
    private val isCheckingPlan = AtomicBoolean(false)
    private var planCheckJob = Job()

    fun cancelPlanCheck() {
        planCheckJob.cancel()
        isCheckingPlan.set(false)
    }

    // Polls the user's subscriptions until a new, changed or prolonged one shows up
    fun checkPlanPurchaised() {
        // Cancelling and replacing the job before launching means a new call ends any running
        // poll, so only one poll is active.
        planCheckJob.cancel()
        planCheckJob = Job()
        Logger.log("checkPlanPurchaised")
        viewModelScope.launch {
            withContext(Dispatchers.IO + planCheckJob) {
                isCheckingPlan.set(true)
                // The baseline comes from the cached current user before the first wait. Fresh
                // users then come from getUser, first after ten seconds and then every ten
                // seconds.
                val initialSubscriptions = userRepo.currentUser?.subscriptions ?: listOf()
                Logger.log("checkPlanPurchaised: initial subscriptions ${initialSubscriptions.map{it.name}}")
                delay(10_000)
                var user = userRepo.getUser()
                while (true) {
                    val newSubscriptions = user.value?.subscriptions ?: listOf()
                    Logger.log("checkPlanPurchaised: new subscrptions ${newSubscriptions.map{it.name}}")
                    // There are two ways to detect a purchase. The first is more subscriptions
                    // than the baseline. The second is an equal, nonzero count where the
                    // subscription at some index has a different planId or a later expiresAt.
                    // Example: a baseline of one plan expiring on day 10 and a refreshed list with
                    // the same plan expiring on day 40 posts success. Zero subscriptions on both
                    // sides, or fewer than before, keeps polling.
                    if (newSubscriptions.size > initialSubscriptions.size) {
                        isCheckingPlan.set(false)
                        buyPlanLiveData.postValue(OneShotEvent(ProviderResult.success(Unit)))
                    } else if (initialSubscriptions.isNotEmpty() && initialSubscriptions.size == newSubscriptions.size) {
                        // Subscriptions are matched by list position, so the order must stay the
                        // same between fetches. The loop does not break, so each changed index
                        // posts its own success event.
                        for ((j, sub) in initialSubscriptions.withIndex()) {
                            val newSub = newSubscriptions[j]
                            //Subscription plan has been changed, or items prolongated
                            if (newSub.planId != sub.planId || newSub.expiresAt.after(sub.expiresAt)) {
                                isCheckingPlan.set(false)
                                Logger.log("checkPlanPurchaised: post success")
                                buyPlanLiveData.postValue(OneShotEvent(ProviderResult.success(Unit)))
                            }
                        }
                    }
                    // The loop ends only when the flag is cleared, either by a detection above or
                    // by cancelPlanCheck. Otherwise it polls until planCheckJob or viewModelScope
                    // is cancelled.
                    if (!isCheckingPlan.get())
                        break

                    delay(10_000)
                    user = userRepo.getUser()
                }
            }
        }
    }

    val reportPdfLiveData: MutableLiveData<ViewState<OneShotEvent<ResponseBody>>> by lazy {
        MutableLiveData()
    }

    /**
     * Loading is set with value, synchronously, and the outcome is posted later. The repository
     * call is made without switching to Dispatchers.IO. The body is wrapped in OneShotEvent so
     * observers handle it once.
     */
    fun loadReportPdf() {
        reportPdfLiveData.value = ViewState.loading(true)
        viewModelScope.launch {
            val result = promotionsRepo.getPromoBonusDetails()
            if (result is ProviderResult.Success<ResponseBody>) {
                val card = result.value
                reportPdfLiveData.postValue(ViewState.success(OneShotEvent(card)))
            } else if (result is ProviderResult.Error) {
                reportPdfLiveData.postValue(ViewState.errorWithApiError(result.apiError))
            }
        }
    }

    fun refreshBonuses(useCache: Boolean) {
        // Because && binds tighter than ||, the method returns early when useCache is true and a
        // Success is already held, or when any load is in flight. With useCache false, a loaded
        // value is fetched again. useCache is not passed on to the repository.
        if (useCache && bonusesState.value is ViewState.Success || bonusesState.value.isLoading) {
            return
        }
        Logger.log("refreshBonuses: useCache $useCache")
        bonusesState.value = ViewState.loading(true)

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                promotionsRepo.getPromoBonuses()
            }
            if (result is ProviderResult.Success<PromoBonuses>) {
                bonusesState.value = ViewState.success(result.value)
            } else if (result is ProviderResult.Error) {
                bonusesState.value = ViewState.errorWithApiError(result.apiError)
            }
        }
    }

    /**
     * Loads once: after a Success, later calls return early, and clearCache does not reset this
     * holder. Failed sub-requests still produce a Success, with empty lists or a null code taken
     * from .value.
     */
    fun refreshFriend() {
        if (referralState.value.isLoading || referralState.value is ViewState.Success) {
            return
        }
        referralState.value =
            ViewState.loading(true)

        viewModelScope.launch {
            // The bonus actions request starts before the user check, so it overlaps the referral
            // and code requests. Those two are made only for a signed-in user.
            val bonusActions = async { promotionsRepo.getBonusActions() }
            if (appRepo.currentUser == null) {
                val actions = bonusActions.await()
                referralState.value = ViewState.success(
                    PromoFrienData(
                        actions.value ?: listOf(),
                        listOf(),
                        null
                    )
                )
            } else {
                val friendsList = async { promotionsRepo.getReferrals() }
                val referrerCode = async { promotionsRepo.getReffererCode() }
                val actions = bonusActions.await()
                val friends = friendsList.await()
                val code = referrerCode.await()
                referralState.value = ViewState.success(
                    PromoFrienData(
                        actions.value ?: listOf(),
                        friends.value ?: listOf(),
                        code.value
                    )
                )
            }
        }
    }

    suspend fun getBonusActions(): ProviderResult<List<PromoBonusAction>> {
        return withContext(Dispatchers.IO) {
            promotionsRepo.getBonusActions()
        }
    }

    /**
     * Returns the same holder that refreshFriend writes.
     */
    fun cardsStateHolder(): MutableState<ViewState<PromoFrienData>> {
        return referralState
    }

    suspend fun getCards(): List<PaymentCard> {
        return promotionsRepo.getPaymentCards().value ?: listOf<PaymentCard>()
    }

    /**
     * Returns -1 when no user is signed in, 0 when the report or its balance is missing, and
     * otherwise the balance converted with toInt, so callers can tell a guest from an empty
     * balance.
     */
    fun bonusBalance(): Int {
        return if (appRepo.currentUser == null) -1 else
        promotionsRepo.getBonusReport()?.balance?.toInt() ?: 0
    }

    fun bonusesStateHolder(): MutableState<ViewState<PromoBonuses>> {
        return bonusesState
    }

    /**
     * Resets the promotions and bonuses holders and the repository's promo cache. referralState is
     * left as it is, so friend data is not reloaded.
     */
    fun clearCache() {
        promotionsState.value = ViewState.loading(false)
        bonusesState.value = ViewState.loading(false)
        promotionsRepo.clearPromoCache()
    }

    /**
     * Only a load in flight blocks this method; an existing Success does not.
     */
    fun refreshPromotions(useCache: Boolean) {
        if (promotionsState.value.isLoading) {
            return
        }
        // Page ids are built once from what the repository holds before the request. They are
        // built again after a success, so they reflect the repository's state after the fetch.
        updateReferralProgramIds()
        Logger.log("refreshPromotions: useCache $useCache")
        promotionsState.value = ViewState.loading(true)

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                promotionsRepo.getPromotions(useCache)
            }
            if (result is ProviderResult.Success<List<Promotion>>) {
                updateReferralProgramIds()
                promotionsState.value = ViewState.success(result.value)
            } else if (result is ProviderResult.Error) {
                promotionsState.value = ViewState.errorWithApiError(result.apiError)
            }
        }
    }

    fun promotionsStateHolder(): MutableState<ViewState<List<Promotion>>> {
        return promotionsState
    }

    fun referrerPrograms(): List<PromoUserReferrerProgram> {
        // The repository is asked twice, once for the log and once for the return value.
        Logger.log("userReferrerPrograms ${promotionsRepo.getReferrerPrograms()}")
        return promotionsRepo.getReferrerPrograms()
    }

    val shareTargets: SnapshotStateList<ShareTarget> = mutableStateListOf()

    /**
     * The list is cleared first so repeated calls do not stack duplicates. Targets are added in a
     * fixed order whatever the flags are, for example twitter and viber gives [TWITTER, VIBER].
     */
    fun updateShareTargets(
        instagram: Boolean,
        twitter: Boolean,
        linkedin: Boolean,
        telegram: Boolean,
        viber: Boolean,
        messager: Boolean
    ) {
        shareTargets.clear()
        if (instagram) {
            shareTargets.add(ShareTarget.INSTAGRAM)
        }
        if (twitter) {
            shareTargets.add(ShareTarget.TWITTER)
        }
        if (linkedin) {
            shareTargets.add(ShareTarget.LINKEDIN)
        }
        if (telegram) {
            shareTargets.add(ShareTarget.TELEGRAM)
        }
        if (viber) {
            shareTargets.add(ShareTarget.VIBER)
        }
        if (messager) {
            shareTargets.add(ShareTarget.MESSAGER)
        }
    }

    /**
     * referrerCode is null for a guest user or when the code request did not succeed; referrals is
     * empty in those cases too.
     */
    data class PromoFrienData(
        val bonusActions: List<PromoBonusAction>,
        val referrals: List<PromoReferral?>,
        val referrerCode: String?
    )

    /**
     * Ids 0 to 3 are the fixed pages. Referrer program pages start at the offset of 100, as built
     * in updateReferralProgramIds.
     */
    companion object {
        const val PROMO_ID_MAIN_PROMOTION = 0
        const val PROMO_ID_REFERRAL_RROGRAM = 1
        const val PROMO_ID_FRIEND_PROGRAM = 2
        const val PROMO_ID_OFFERS = 3
        const val PROMO_ID_REFERRER_PROGRAM_OFFSET = 100
    }
}
