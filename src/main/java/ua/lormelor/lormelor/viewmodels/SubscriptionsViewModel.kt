/*
 * Holds the plans, the user's subscriptions, the payment cards and the state of an order being
 * paid, and exposes each to the screens as LiveData of State. Public methods set a loading value
 * on the main thread, launch a coroutine in viewModelScope, turn Retrofit callbacks into
 * suspending results with suspendCoroutine, and post the outcome. The shared fields link the steps
 * of a payment: setPlan picks the plan, starting a payment records that plan's current expiry, and
 * a successful payment starts checkPayDelivered, which polls the user until the subscription shows
 * up. The companion object gives code outside the class access to the private fields and to the
 * plan preparation steps (offers, prices, channels, subscriptions, buttons).
 */
package ua.lormelor.lormelor.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.network.ApiClient
import app.network.ErrorUtils
import app.network.Hosts
import app.repo.ChannelRepo
import app.repo.PaymentRepo
import app.repo.UserRepo
import app.repo.UserSession
import app.repo.VodApi2
import app.state.State
import app.vod.provider.IpayProvider
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.CostCalculationResponse
import ua.lormelor.common.models.IpayOtpVerificationBody
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.User
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.PlansResponse
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription

/**
 * Shared by the subscription screens of SubscriptionsActivity (activity scope): plans and the
 * user's subscriptions, payment cards, orders and their payment.
 */
class SubscriptionsViewModel @Inject constructor(
    val appRepository: UserSession,
    private val userRepo: UserRepo,
    private val paymentRepo: PaymentRepo,
    private val channelRepo: ChannelRepo,
    internal val vodRepository: VodApi2
) : ViewModel() {

    /** Result of an order step, delivered through orderLiveData. */
    sealed class OrderResult {
        /**
         * Posted after an iPay payment answers status "5", while checkPayDelivered polls in the
         * background.
         */
        object Idle : OrderResult()
        object Failed : OrderResult()
        /**
         * Posted when a Portmone order id comes back as 0, and when checkPayDelivered finds the
         * paid subscription.
         */
        object PayDelivered : OrderResult()
        /**
         * Order to be paid in the browser at getOrderPayUrl2(orderId).
         */
        data class WebOrder(val orderId: Int) : OrderResult()
        /**
         * The token comes from IpayProvider.getPay; the screen then collects the code, which goes
         * to submitOtp.
         */
        data class IpayOtpVerification(val orderId: Int, val token: String) : OrderResult()
        /**
         * Page url from IpayProvider.getPay for the 3-D Secure step of the same order.
         */
        data class Ipay3DSVerification(val orderId: Int, val url: String) : OrderResult()
    }

    /**
     * addCard produces PORTMONE results and addIpayCard produces IPAY results.
     */
    enum class PaymentProvider { PORTMONE, IPAY }

    /** A card-adding page to open: Portmone redirect data (JSON body) or the iPay page url. */
    data class AddCardResult(val type: PaymentProvider, val data: String)

    /** Plan ids offered by the screen (extra "plans_id"); empty means every plan. */
    var planIds: List<Int> = emptyList()

    /**
     * Null until setPlansOf sets it; while it is null, hasGateway returns false and findPlanById
     * falls back to the plans-to-change list.
     */
    internal var plans: List<Plan>? = null
    /**
     * Set through setSubscriptionsOf; getSubscriptions reads null as an empty list.
     */
    private var subscriptions: List<Subscription>? = null
    /**
     * -1 until setPlan runs; rememberExpiry and checkPayDelivered compare subscription plan ids
     * against it.
     */
    private var selectedPlanId = -1
    /**
     * Written only by refreshCards when hasIpayPayment is true: the checked data on success, null
     * on any other result.
     */
    private var ipayCard: IpayProvider.IpayCheckData? = null
    /**
     * The polling coroutine of checkPayDelivered; a new call cancels the previous one first.
     */
    private var payCheckJob: Job? = null
    /** Expiry of the selected plan's subscription when the payment started; null if none. */
    private var expiryBeforePay: Date? = null

    /**
     * Starts as loading(true), so the first observers see progress before any load finishes.
     */
    private val planListState = MutableLiveData<State<List<Plan>>>(State.loading(true))
    internal val subscriptionsStateOf = MutableLiveData<State<List<Subscription>>>(State.loading(true))
    /**
     * Has no value until setPlan posts one.
     */
    private val planState = MutableLiveData<State<Plan?>>()
    internal val orderState = MutableLiveData<State<OrderResult>>()
    private val costState = MutableLiveData<State<Float>>()
    private val addCardState = MutableLiveData<State<AddCardResult>>()
    /** Keeps the last loaded card list, so paymentCards stays valid while cards reload. */
    private var lastCards: List<PaymentCard> = emptyList()
    /**
     * postValue ends in setValue on the main thread, so values that are posted and values that are
     * set both pass through this override and update lastCards.
     */
    private val cardsState = object : MutableLiveData<State<List<PaymentCard>>>() {
        override fun setValue(value: State<List<PaymentCard>>?) {
            if (value is State.Success) lastCards = value.data
            super.setValue(value)
        }
    }
    private val plansToChangeState = MutableLiveData<State<List<Plan>>>()
    /**
     * Seeded with the session's user at construction; refresh, subscriptionsStateFor and
     * checkPayDelivered replace it.
     */
    private val userState = MutableLiveData<User?>(appRepository.currentUser)

    /**
     * Read-only views of the mutable states above, for observers.
     */
    val planListLiveData: LiveData<State<List<Plan>>> get() = planListState
    val subscriptionsLiveData: LiveData<State<List<Subscription>>> get() = subscriptionsStateOf
    val planLiveData: LiveData<State<Plan?>> get() = planState
    val orderLiveData: LiveData<State<OrderResult>> get() = orderState
    val costLiveData: LiveData<State<Float>> get() = costState
    val addCardLiveData: LiveData<State<AddCardResult>> get() = addCardState
    val cardsLiveData: LiveData<State<List<PaymentCard>>> get() = cardsState
    val plansToChangeLiveData: LiveData<State<List<Plan>>> get() = plansToChangeState
    val userLiveData: LiveData<User?> get() = userState

    /** The cards of the last successful card load; empty until one arrives. */
    val paymentCards: List<PaymentCard>
        get() = lastCards

    fun setPlanIds(ids: IntArray?) {
        // A null array gives an empty list, which means every plan.
        planIds = ids?.toList() ?: emptyList()
    }

    /**
     * The three states change synchronously before the launch, so observers see loading at once.
     * The actual reload runs in refreshPlans.
     */
    fun refresh() {
        userState.value = appRepository.currentUser
        planListState.value = State.loading(true)
        subscriptionsStateOf.value = State.loading(true)
        viewModelScope.launch {
            refreshPlans(this@SubscriptionsViewModel)
        }
    }

    /**
     * The iPay check is awaited in the same coroutine, so ipayCard is up to date before loadCards
     * runs.
     */
    fun refreshCards() {
        cardsState.value = State.loading(true)
        viewModelScope.launch {
            if (hasIpayPayment()) {
                val check = IpayProvider.check()
                ipayCard = if (check is State.Success) check.data else null
            }
            loadCards(this@SubscriptionsViewModel)
        }
    }

    fun hasWebPayment(): Boolean = hasGateway(PaymentGateway.Type.WEB)

    fun hasIpayPayment(): Boolean = hasGateway(PaymentGateway.Type.IPAY)

    /**
     * True only when plans are loaded and at least one plan has a gateway of this type; a null
     * plan list or a null gateway list counts as none.
     */
    private fun hasGateway(type: PaymentGateway.Type): Boolean =
        plans?.any { plan -> plan.paymentGateways?.any { it.type == type } == true } == true

    /** Looks in the offered plans first, then in the plans a subscription can be changed to. */
    fun findPlanById(id: Int): Plan? = plans?.find { it.id == id }
        ?: (plansToChangeState.value as? State.Success)?.data?.find { it.id == id }

    /**
     * Returns null both when the id is unknown and when subscriptions are not loaded.
     */
    fun findSubscriptionById(id: Int): Subscription? = subscriptions?.find { it.id == id }

    fun getSubscriptions(): List<Subscription> = subscriptions ?: emptyList()

    fun setPlan(planId: Int) {
        selectedPlanId = planId
        // Posts Success even when no plan has this id; the data is then null.
        planState.value = State.success(findPlanById(planId))
    }

    /** Loads the plans a subscription can be changed to into plansToChangeLiveData. */
    fun getPlansToChange(subscriptionId: Int) {
        plansToChangeState.value = State.loading(true)
        viewModelScope.launch {
            // PlansCallback resumes the continuation with Success, or with an Error parsed from
            // the response.
            val state = suspendCoroutine<State<List<Plan>>> { cont ->
                ApiClient.getPlansForSubscription(subscriptionId, PlansCallback(cont))
            }
            if (state is State.Success) {
                // Same preparation as the main plan list, so prices and offers show alike.
                state.data.forEach { preparePlan(it) }
                // Links each plan to the current subscriptions list, so the result depends on
                // subscriptions already being loaded.
                attachSubscriptions(state.data)
            }
            // The state is posted whether it is a Success or an Error.
            plansToChangeState.postValue(state)
        }
    }

    fun disableUserSubscription(subscription: Subscription) {
        viewModelScope.launch {
            // The cancellation and any state updates happen in disableSubscription.
            disableSubscription(this@SubscriptionsViewModel, subscription)
        }
    }

    fun addCard(alias: String) {
        addCardState.value = State.loading(true)
        viewModelScope.launch {
            // StringResponseCallback also receives this model.
            val state = suspendCoroutine<State<String?>> { cont ->
                ApiClient.addCard(alias, StringResponseCallback(cont, this@SubscriptionsViewModel))
            }
            // A Success with a null body string becomes defaultError, because a Portmone result
            // needs redirect data. Error and Loading pass through unchanged.
            addCardState.postValue(
                when (state) {
                    is State.Success -> state.data?.let { State.success(AddCardResult(PaymentProvider.PORTMONE, it)) }
                        ?: State.defaultError()
                    is State.Error -> state
                    is State.Loading -> state
                }
            )
        }
    }

    fun addIpayCard() {
        addCardState.value = State.loading(true)
        viewModelScope.launch {
            val state = IpayProvider.addCard()
            // Unlike addCard, the iPay page url is taken as is, with no null check.
            addCardState.postValue(
                when (state) {
                    is State.Success -> State.success(AddCardResult(PaymentProvider.IPAY, state.data))
                    is State.Error -> state
                    is State.Loading -> state
                }
            )
        }
    }

    fun deleteCard(card: PaymentCard) {
        // Cards go to loading before the top-level deleteCard(card, model) overload runs. That
        // overload shares this method's name.
        cardsState.value = State.loading(true)
        viewModelScope.launch {
            deleteCard(card, this@SubscriptionsViewModel)
        }
    }

    fun clearOrderState() {
        // loading(false) is a neutral value: the last order result is no longer current for new
        // observers. The same holds for clearCostState and clearAddCardState.
        orderState.value = State.loading(false)
    }

    fun clearCostState() {
        costState.value = State.loading(false)
    }

    fun clearAddCardState() {
        addCardState.value = State.loading(false)
    }

    fun requestCostCalculation(subscriptionId: Int, priceId: Int) {
        costState.value = State.loading(true)
        viewModelScope.launch {
            // A network failure gives defaultError. A non-2xx response or an empty body gives the
            // status and message parsed from the response.
            val state = suspendCoroutine<State<Float>> { cont ->
                ApiClient.getCostCalculation(subscriptionId, priceId, object : Callback<CostCalculationResponse> {
                    override fun onFailure(call: Call<CostCalculationResponse>, t: Throwable) {
                        cont.resume(State.defaultError())
                    }

                    override fun onResponse(call: Call<CostCalculationResponse>, response: Response<CostCalculationResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            cont.resume(State.success(body.cost))
                        } else {
                            val error = ErrorUtils.parseApiError(response)
                            cont.resume(State.error(error.status, error.message))
                        }
                    }
                })
            }
            costState.postValue(state)
        }
    }

    /** Page where a web (Portmone) order is paid in the browser. */
    fun getOrderPayUrl2(orderId: Int): String = "${Hosts.apiBase}payment/portmone/pay/$orderId"

    /**
     * The order of steps matters: the expiry is recorded before any order is created, so the later
     * delivery check compares against the value from before payment.
     */
    fun startCardPayment(context: Context, card: PaymentCard, price: Price, subscription: Subscription?) {
        rememberExpiry()
        orderState.value = State.loading(true)
        // processCardPGOrder launches its own coroutine, so this returns while the order is still
        // in loading.
        processCardPGOrder(card, subscription, price, context)
    }

    /** Creates an order for the price and hands it to the browser (OrderResult.WebOrder). */
    fun processWebPGOrder(price: Price) {
        rememberExpiry()
        orderState.value = State.loading(true)
        viewModelScope.launch {
            val state = createPriceOrder(price)
            // On Success the order id is wrapped as WebOrder; errors pass through unchanged.
            orderState.postValue(
                when (state) {
                    is State.Success -> State.success(OrderResult.WebOrder(state.data))
                    is State.Error -> state
                    is State.Loading -> state
                }
            )
        }
    }

    /**
     * Store (in-app) purchases have no billing client in this build, so the order is answered
     * as not paid: an error, which the screen shows as "try later" (OrderResult.Failed would be
     * tracked as a purchase).
     */
    fun processAndroidIAPOrder(price: Price) {
        Logger.log("processAndroidIAPOrder ${price.id}: store billing unavailable")
        orderState.value = State.defaultError()
    }

    /**
     * Sets orderState to loading before postIpayOtmVerificationCoroutine runs the verification.
     */
    fun submitOtp(body: IpayOtpVerificationBody) {
        orderState.value = State.loading(true)
        viewModelScope.launch {
            postIpayOtmVerificationCoroutine(body)
        }
    }

    /**
     * Polls the user's subscriptions until the selected plan's subscription appears or is
     * extended; then posts OrderResult.PayDelivered. stopPayCheck cancels the polling.
     */
    fun checkPayDelivered() {
        // Cancelling first means only one poll runs at a time.
        payCheckJob?.cancel()
        payCheckJob = viewModelScope.launch {
            // The poll makes at most PAY_CHECK_ATTEMPTS attempts, PAY_CHECK_INTERVAL_MS apart: 20
            // × 3 s, about one minute plus refresh time. If no attempt succeeds, the job ends
            // without posting anything.
            repeat(PAY_CHECK_ATTEMPTS) {
                appRepository.refreshUser()
                val user = appRepository.currentUser
                userState.postValue(user)
                // A subscription counts as delivered when it is for the selected plan and its
                // expiresAt is strictly after the expiry recorded before payment. With no earlier
                // subscription, any subscription to that plan counts. Example: an earlier expiry E
                // and a new expiresAt equal to E do not match; anything later than E does.
                val delivered = user?.subscriptions?.any { sub ->
                    sub.planId == selectedPlanId &&
                        expiryBeforePay.let { before -> before == null || sub.expiresAt.after(before) }
                } == true
                if (delivered) {
                    Logger.log("checkPayDelivered: delivered")
                    // refresh() is then called to reload plans and subscriptions with the new
                    // subscription. refresh writes LiveData values directly; viewModelScope runs
                    // on the main dispatcher, so that is allowed here.
                    orderState.postValue(State.success(OrderResult.PayDelivered))
                    refresh()
                    return@launch
                }
                delay(PAY_CHECK_INTERVAL_MS)
            }
        }
    }

    fun stopPayCheck() {
        payCheckJob?.cancel()
        payCheckJob = null
    }

    private fun rememberExpiry() {
        // Null when subscriptions are not loaded or the user has no subscription to the selected
        // plan.
        expiryBeforePay = subscriptions?.find { it.planId == selectedPlanId }?.expiresAt
    }

    // ---- order steps ----

    private suspend fun createPriceOrder(price: Price): State<Int> = suspendCoroutine { cont ->
        ApiClient.putOrder(price.id, OrderCallback(cont))
    }

    /**
     * Unlike createPriceOrder, this order is tied to the card alias.
     */
    private suspend fun createCardOrder(price: Price, card: PaymentCard): State<Int> = suspendCoroutine { cont ->
        ApiClient.putCardOrder(price.id, card.alias, OrderCallback(cont))
    }

    /**
     * An order for changing a subscription is kept under buildCacheKey until it is paid, so a
     * retry pays the same order instead of creating another.
     */
    private suspend fun getOrderIdCached(
        context: Context,
        subscription: Subscription,
        price: Price,
        card: PaymentCard
    ): State<Int> {
        // Read and write use the same key as buildCacheKey, so processCardPGOrder can remove the
        // entry after a successful payment.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val key = buildCacheKey(subscription, price, card)
        if (prefs.contains(key)) {
            // A cached id is returned without any network call, including an id of 0.
            return State.success(prefs.getInt(key, 0))
        }
        val state = suspendCoroutine<State<Int>> { cont ->
            ApiClient.putSubscriptionOrder(subscription.id, price.id, card.alias, OrderCallback(cont))
        }
        if (state is State.Success) {
            // apply writes in the background. Only Success ids are cached, so a failed creation is
            // retried against the server next time.
            prefs.edit().putInt(key, state.data).apply()
        }
        return state
    }

    /**
     * Example: subscription 12, price 34 and alias "a1" give "subscription_order_12_34_a1". A
     * different card therefore uses a separate cached order.
     */
    private fun buildCacheKey(subscription: Subscription, price: Price, card: PaymentCard): String =
        "subscription_order_${subscription.id}_${price.id}_${card.alias}"

    /**
     * VoidCallback resolves the pay request into a State<OrderResult>.
     */
    private suspend fun payWithCard(orderId: Int, card: PaymentCard): State<OrderResult> = suspendCoroutine { cont ->
        ApiClient.payWithCard(orderId, card.alias, VoidCallback(cont))
    }

    /**
     * Always returns Success. A null user gives an empty list. With refresh true, the user is
     * reloaded from the server first.
     */
    internal suspend fun subscriptionsStateFor(refresh: Boolean): State<List<Subscription>> {
        if (refresh) {
            appRepository.refreshUser()
        }
        val user = appRepository.currentUser
        // postValue, because callers can run this off the main thread.
        userState.postValue(user)
        return State.success(user?.subscriptions?.toList() ?: emptyList())
    }

    /**
     * The same three steps, in the same order, as applyPlanOffersOf followed by attachPricesOf for
     * the main list.
     */
    private fun preparePlan(plan: Plan) {
        plan.setSpecialOffer()
        plan.setMinValue()
        plan.setMinSpecialValue()
    }

    private fun attachSubscriptions(target: List<Plan>) {
        // Overwrites every plan's subscription, so a plan with no match is set back to null.
        target.forEach { plan -> plan.subscription = subscriptions?.find { it.planId == plan.id } }
    }

    /** Error text of a failed add-card request: one line per entry of its "errors" object. */
    private fun parseAddCardError(json: String): String {
        Logger.log("parseAddCardError $json")
        // Any parsing exception keeps the lines gathered so far, which may be none.
        var error = ""
        try {
            val errors = JSONObject(json).getJSONObject("errors")
            val keys = errors.keys()
            while (keys.hasNext()) {
                // Each value is turned into a string and its array brackets and quotes are
                // removed. Example: {"errors":{"alias":["Too long"]}} gives Too long; a second key
                // adds its message on a new line.
                val message = errors[keys.next()].toString().replace("[\"", "").replace("\"]", "")
                error = if (error.isEmpty()) message else "$error\n$message"
            }
        } catch (ignored: Exception) {
        }
        return error
    }

    /**
     * Retrofit calls exactly one of onFailure or onResponse per call, so the continuation is
     * resumed only once.
     */
    private class OrderCallback(private val cont: kotlin.coroutines.Continuation<State<Int>>) : Callback<OrderResponse> {
        override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
            cont.resume(State.defaultError())
        }

        override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // The order id comes from the response body; a 2xx response without a body falls
                // to the error branch.
                cont.resume(State.success(body.orderId))
            } else {
                val error = ErrorUtils.parseApiError(response)
                cont.resume(State.error(error.status, error.message))
            }
        }
    }

    private class PlansCallback(private val cont: kotlin.coroutines.Continuation<State<List<Plan>>>) : Callback<PlansResponse> {
        override fun onFailure(call: Call<PlansResponse>, t: Throwable) {
            cont.resume(State.defaultError())
        }

        override fun onResponse(call: Call<PlansResponse>, response: Response<PlansResponse>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // A successful response with a null plans field gives an empty list instead of an
                // error.
                cont.resume(State.success(body.plans ?: emptyList()))
            } else {
                val error = ErrorUtils.parseApiError(response)
                cont.resume(State.error(error.status, error.message))
            }
        }
    }

    private fun processCardPGOrder(
        card: PaymentCard,
        cardPgSubscription: Subscription?,
        price: Price,
        context: Context
    ) {
        // The card type picks the path: Portmone creates or reuses an order, then pays it by card;
        // iPay creates a price order and hands it to IpayProvider.
        viewModelScope.launch {
            when (card.type) {
                PaymentCard.CardType.PORTMONE -> {
                    // A new subscription gets a fresh card order. A change of an existing
                    // subscription reuses the cached order for that subscription, price and card.
                    val orderIdState = if (cardPgSubscription == null) {
                        createCardOrder(price, card)
                    } else {
                        getOrderIdCached(context, cardPgSubscription, price, card)
                    }

                    if (orderIdState !is State.Success) {
                        if (orderIdState is State.Error || orderIdState is State.Loading) {
                            orderState.postValue(orderIdState)
                        }
                    } else if ((orderIdState.data as Int) == 0) {
                        orderState.postValue(State.success(OrderResult.PayDelivered))
                    } else {
                        payWithCard(orderIdState.data as Int, card)
                            .apply {
                                orderState.postValue(this)
                                if (this is State.Success) {
                                    // commit removes the cached order id synchronously before
                                    // polling starts, so the next attempt creates a new order.
                                    if (cardPgSubscription != null) {
                                        PreferenceManager.getDefaultSharedPreferences(context)
                                            .edit()
                                            .remove(
                                                buildCacheKey(
                                                    cardPgSubscription,
                                                    price,
                                                    card
                                                )
                                            )
                                            .commit()
                                    }

                                    // Polling starts only after a successful card payment.
                                    checkPayDelivered()
                                }
                            }
                    }
                }

                PaymentCard.CardType.IPAY -> {
                    // iPay uses a plain price order, not a card or subscription order; the card
                    // alias is given to getPay instead.
                    val priceOrderState = createPriceOrder(price)

                    if (priceOrderState !is State.Success) {
                        if (priceOrderState is State.Error || priceOrderState is State.Loading) {
                            orderState.postValue(priceOrderState)
                        }

                        return@launch
                    }

                    val orderId = priceOrderState.data as Int
                    val payResult = IpayProvider.getPay(orderId, card.alias)

                    when (payResult) {
                        is State.Success -> {
                            // For status "5", no extra step is needed: polling starts and Idle is
                            // posted, so the screen waits for PayDelivered.
                            if (payResult.data.status == "5") {
                                checkPayDelivered()

                                orderState.postValue(State.success(OrderResult.Idle))
                            } else {
                                // A token is checked before a url. When both are present, the OTP
                                // step wins over 3-D Secure.
                                payResult.data.token.let {
                                    if (!it.isNullOrEmpty()) {
                                        orderState.postValue(
                                            State.success(
                                                OrderResult.IpayOtpVerification(
                                                    orderId,
                                                    it
                                                )
                                            )
                                        )

                                        return@launch
                                    }
                                }

                                payResult.data.url.let {
                                    if (!it.isNullOrEmpty()) {
                                        orderState.postValue(
                                            State.success(
                                                OrderResult.Ipay3DSVerification(
                                                    orderId,
                                                    it
                                                )
                                            )
                                        )

                                        return@launch
                                    }
                                }

                                // If neither a token nor a url is present, the result is an error
                                // with status 0.
                                orderState.postValue(State.error(0, "No token, no url"))
                            }
                        }

                        is State.Error, is State.Loading -> {
                            orderState.postValue(payResult)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * The two constants together limit the delivery poll to about one minute.
         */
        private const val PAY_CHECK_ATTEMPTS = 20
        private const val PAY_CHECK_INTERVAL_MS = 3000L

        /**
         * These accessors give code outside the class access to private fields. The setters
         * replace the lists without recomputing anything that was derived from them.
         */
        internal fun getIpayCardOf(model: SubscriptionsViewModel) = model.ipayCard
        internal fun getCardsStateOf(model: SubscriptionsViewModel) = model.cardsState
        internal fun getPlanListStateOf(model: SubscriptionsViewModel) = model.planListState
        internal fun getSubscriptionsStateOf(model: SubscriptionsViewModel) = model.subscriptionsStateOf
        internal fun getPlanStateOf(model: SubscriptionsViewModel) = model.planState
        internal fun getSelectedPlanIdOf(model: SubscriptionsViewModel) = model.selectedPlanId
        internal fun getPlansOf(model: SubscriptionsViewModel) = model.plans
        internal fun setPlansOf(model: SubscriptionsViewModel, plans: List<Plan>?) {
            model.plans = plans
        }
        internal fun getSubscriptionsOf(model: SubscriptionsViewModel) = model.subscriptions
        internal fun setSubscriptionsOf(model: SubscriptionsViewModel, subscriptions: List<Subscription>?) {
            model.subscriptions = subscriptions
        }
        internal fun parseAddCardErrorOf(model: SubscriptionsViewModel, json: String) = model.parseAddCardError(json)

        /**
         * Requests the full plan list through PlansCallback; it does not write any model state.
         */
        internal suspend fun getPlansStateOf(model: SubscriptionsViewModel): State<List<Plan>> =
            suspendCoroutine { cont -> ApiClient.getPlans(PlansCallback(cont)) }

        internal suspend fun subscriptionsStateFor(model: SubscriptionsViewModel, refresh: Boolean) =
            model.subscriptionsStateFor(refresh)

        internal suspend fun cancelSubscriptionRemote(model: SubscriptionsViewModel, subscription: Subscription): State<Unit> {
            val state = suspendCoroutine<State<Unit>> { cont ->
                ApiClient.deleteSubscription(subscription.id, DisableSubscriptionCallback(cont))
            }
            // Only failures are posted to subscriptionsStateOf; a Success is just returned to the
            // caller.
            if (state is State.Error) {
                model.subscriptionsStateOf.postValue(state)
            }
            return state
        }

        /** Special-offer flags of every plan (Plan.setSpecialOffer). */
        internal fun applyPlanOffersOf(model: SubscriptionsViewModel) {
            model.plans?.forEach { it.setSpecialOffer() }
        }

        /** Lowest regular and special monthly prices of every plan. */
        internal fun attachPricesOf(model: SubscriptionsViewModel) {
            model.plans?.forEach {
                it.setMinValue()
                it.setMinSpecialValue()
            }
        }

        /** Channels of each plan, grouped by the channel categories the plan covers. */
        internal fun extractChannelsOf(model: SubscriptionsViewModel) {
            // Plans without channel ids are skipped and keep their earlier groups.
            val categories = model.channelRepo.getCategories()
            model.plans?.forEach { plan ->
                val ids = plan.channels ?: return@forEach
                // A LinkedHashMap keeps the categories in the repository's order. Two categories
                // with the same name share one entry, the later one winning, but both are added to
                // planCategories.
                val cats = LinkedHashMap<String, ArrayList<ua.lormelor.common.models.Channel>>()
                val planCategories = ArrayList<ua.lormelor.common.models.ChannelCategory>()
                categories.forEach { category ->
                    val inCategory = category.channels.filter { ids.contains(it.id) }
                    if (inCategory.isNotEmpty()) {
                        cats[category.name] = ArrayList(inCategory)
                        planCategories.add(category)
                    }
                }
                plan.setChannelCats(cats)
                plan.setCategories(planCategories)
            }
        }

        /** Each subscription gets its plan and the price it was bought with. */
        internal fun attachPlansOf(model: SubscriptionsViewModel) {
            model.subscriptions?.forEach { sub ->
                val plan = model.findPlanById(sub.planId)
                sub.plan = plan
                // The price is searched across all of the plan's gateways by priceId. It stays
                // null when the plan or the price is not found.
                sub.price = plan?.paymentGateways?.flatMap { it.prices ?: emptyList<Price>() }
                    ?.find { it.id == sub.priceId }
            }
        }

        /** Each plan gets the user's subscription to it, if any. */
        internal fun attachSubscriptionsOf(model: SubscriptionsViewModel) {
            model.plans?.let { model.attachSubscriptions(it) }
        }

        /**
         * Plans the user has no subscription to can be added; with a main-plan subscription that
         * can change plan, other main plans can be changed to. A subscription can be extended
         * when its plan can still be bought, and changed when it is recurrent.
         */
        internal fun createButtonsOf(model: SubscriptionsViewModel) {
            // Relies on attachPlansOf and attachSubscriptionsOf having run: if sub.plan or
            // plan.subscription is unset, the buttons come out false.
            val subs = model.subscriptions ?: emptyList()
            subs.forEach { sub ->
                sub.setHasExtendButton(sub.plan?.isCanBuy == true)
                sub.setHasChangeButton(sub.isRecurrent && sub.plan?.isMain == true)
            }
            val canChange = subs.any { it.hasChangeButton() }
            model.plans?.forEach { plan ->
                val free = plan.subscription == null && !plan.isFree && plan.isCanBuy
                plan.setHasAddButton(free)
                // Example: a recurrent subscription to a main plan makes canChange true. Another
                // main plan that is buyable, not free and not subscribed then gets both buttons; a
                // non-main plan gets only the add button.
                plan.setHasChangeButton(free && plan.isMain && canChange)
            }
        }

        internal fun triggerLoadPlanVideos(model: SubscriptionsViewModel) {
            // The plan list is posted as Success after the videos load or fail. A null plan list
            // is posted as empty.
            model.viewModelScope.launch {
                // The videos only decorate the plans; a failed request leaves them without.
                try {
                    model.loadPlanVideos()
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // Cancellation is rethrown so that clearing the ViewModel still stops this
                    // coroutine.
                    throw e
                } catch (e: Exception) {
                    Logger.log("loadPlanVideos failed: $e")
                }
                model.planListState.postValue(State.success(model.plans ?: emptyList()))
            }
        }
    }
}
