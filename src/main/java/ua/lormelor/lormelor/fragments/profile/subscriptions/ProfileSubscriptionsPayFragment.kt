/*
 * Shows a plan's payment gateways as tabs, each holding a list of prices, and starts payment for
 * the price the user taps. A tap records the gateway and price. A new purchase is then routed by
 * gateway type to in-app billing, a web order, a saved-card picker or an iPay card addition. For
 * an existing subscription, a cost calculation runs first and its result opens a change dialog.
 * All outcomes return through LiveData of the activity-scoped view model, observed in
 * onViewCreated, and each handled state is cleared. Flags set before leaving the app make onResume
 * check the payment or reload cards on return.
 */
package ua.lormelor.lormelor.fragments.profile.subscriptions

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics

import app.player.subscriptionsActivity
import app.player.hide
import app.player.makeInvisible
import extensions.openPublicContract
import app.player.setupToolbar
import app.player.show
import app.state.AppSettings
import app.state.AppUtils
import app.state.State

import dialogs.ActionDialog
import dialogs.AliasInputDialog
import dialogs.ChangeSubscriptionDialog
import dialogs.OtpDialog
import dialogs.PaymentCardPickerDialog
import dialogs.ProgressDialog2

import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

import logging.Logger

import ua.lormelor.common.models.IpayOtpVerificationBody
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileSubscriptionsPayBinding
import ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel

class ProfileSubscriptionsPayFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so paymentCards and every LiveData state here are the same
     * instance any other fragment of that activity gets with activityViewModels.
     */
    private val viewModel: SubscriptionsViewModel by activityViewModels()

    /**
     * Non-null only from onCreateView until onDestroyView, and set to null after
     * super.onDestroyView().
     */
    private var binding: FragmentProfileSubscriptionsPayBinding? = null
    /**
     * Set by showProgress, released by dismissProgress, and cancelled when the view is destroyed.
     */
    private var progressDialog: ProgressDialog2? = null

    /**
     * Assigned on every successful planLiveData emission, then read by setupPlan and
     * trackPurchase.
     */
    private var plan: Plan? = null
    /**
     * Non-null when the screen changes an existing subscription; this switches gateways, routing
     * and dialog titles throughout the fragment.
     */
    private var subscription: Subscription? = null
    /**
     * Set together with gateway in onGatewaySelected; onPriceClick and showChangeSubscription
     * depend on both.
     */
    private var price: Price? = null
    private var gateway: PaymentGateway? = null
    /**
     * Raised before the browser opens for payment; while true, every onResume asks for delivery
     * status, until a PayDelivered result lowers it.
     */
    private var pendingPayCheck = false
    /**
     * Cache file holding the Portmone redirect page; it is deleted on the next onResume.
     */
    private var redirectFile: File? = null
    /**
     * One-shot flag: onResume reloads the card list once and resets it.
     */
    private var pendingCardsRefresh = false

    /**
     * Gates the cardsLiveData observer so only a card load that follows a Portmone card addition
     * reopens the card choice.
     */
    private var cardsRequested = false

    /**
     * With at least one saved Portmone card the picker opens directly; otherwise an explanation
     * dialog offers alias entry, and the alias goes to addCard, whose result is handled by the
     * addCardLiveData observer.
     */
    private fun choosePortmoneCard(price: Price) {
        val hasPortmoneCards = viewModel.paymentCards.any { it.type == PaymentCard.CardType.PORTMONE }
        if (hasPortmoneCards) {
            showCardPicker(price, PaymentCard.CardType.PORTMONE)
        } else {
            val ctx = requireContext()
            ActionDialog(ctx)
                .setTitleRes(R.string.profile_portmone_title)
                .setMessageRes(R.string.profile_portmone_message)
                .setPositiveButton(R.string.accept_action) {
                    // Context is fetched again when the button is tapped, not reused from when the
                    // dialog was built.
                    val ctx = requireContext()
                    AliasInputDialog(ctx) {
                        viewModel.addCard(it)
                    }.show()
                }
                .setNegativeButton(R.string.cancel_action, null)
                .show()
        }
    }

    /**
     * Each matching card adds a Title row followed by a Card row, so two Portmone cards give four
     * items; the three callbacks pay with the chosen card, fall back to a web order, or add a new
     * card.
     */
    private fun showCardPicker(price: Price, type: PaymentCard.CardType) {
        val cards = viewModel.paymentCards.filter { it.type == type }
        val items = arrayListOf<ProfileSubscriptionsCardsFragment.ListItem>()
        cards.forEach {
            items.add(ProfileSubscriptionsCardsFragment.ListItem.Title(it.active, it.type))
            items.add(ProfileSubscriptionsCardsFragment.ListItem.Card(it))
        }

        val dialog = PaymentCardPickerDialog(
            requireContext(),
            items,
            object : PaymentCardPickerDialog.Interaction {

                override fun onCardSelected(card: PaymentCard) {
                    startCardPayment(card, price)
                }

                override fun onProceed() {
                    processWebPurchase(price)
                }

                override fun onSkip() {
                    AliasInputDialog(requireContext()) {
                        viewModel.addCard(it)
                    }.show()
                }
            }, type
        )
        dialog.show()
    }

    /**
     * For a new purchase, routing happens at once; for an existing subscription only the cost is
     * requested, and the costLiveData observer continues by showing the change dialog.
     */
    private fun onGatewaySelected(gateway: PaymentGateway, price: Price) {
        this.price = price
        this.gateway = gateway
        if (subscription == null) {
            onPriceClick()
        } else {
            viewModel.requestCostCalculation(subscription!!.id, price.id)
        }

    }

    /**
     * Does nothing until both gateway and price are selected. An existing subscription always goes
     * to the Portmone card choice, whatever the gateway type. For a new purchase the when branches
     * are checked in order: a WEB gateway with Portmone cards opens the picker, and a WEB gateway
     * without them falls through to a plain web order, as does any other type.
     */
    private fun onPriceClick() {
        Logger.log("onPriceClick")
        val gateway = gateway ?: return
        val price = price ?: return

        Logger.log("cards ${viewModel.paymentCards}")

        if (subscription != null) {
            choosePortmoneCard(price)

        } else {
            when {
                gateway.type == PaymentGateway.Type.ANDROID -> {
                    processAndroidPurchase(price)
                }
                gateway.type == PaymentGateway.Type.WEB && viewModel.paymentCards.any { it.type == PaymentCard.CardType.PORTMONE } -> {
                    showCardPicker(price, PaymentCard.CardType.PORTMONE)
                }
                gateway.type == PaymentGateway.Type.IPAY -> {
                    if (viewModel.paymentCards.any { it.type == PaymentCard.CardType.IPAY }) {
                        showCardPicker(price, PaymentCard.CardType.IPAY)
                    } else {
                        showAddIpayCardDialog()
                    }
                }
                else -> processWebPurchase(price)
            }
        }

    }

    /**
     * The iPay result comes back through addCardLiveData as the IPAY provider, which opens its URL
     * and schedules a card reload.
     */
    private fun showAddIpayCardDialog() {
        Logger.log("addIpayCardDlg")
        ActionDialog(requireContext())
            .setTitleRes(R.string.ipay_add_card_title)
            .setPositiveButton(R.string.ipay_add_card_action) {
                viewModel.addIpayCard()
            }
            .setNegativeButton(R.string.close_action)
            .show()

    }

    /**
     * The flag is set before leaving the app so that the onResume following the return from the
     * browser triggers checkPayDelivered.
     */
    private fun openPaymentWebView(orderId: Int) {
        Logger.log("openPaymentWebView $orderId")
        pendingPayCheck = true
        val url = viewModel.getOrderPayUrl2(orderId)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * subscription is null for a new purchase and set when paying for a subscription change.
     */
    private fun startCardPayment(card: PaymentCard, price: Price) {
        viewModel.startCardPayment(requireContext(), card, price, subscription)
    }

    private fun processAndroidPurchase(price: Price) {
        viewModel.processAndroidIAPOrder(price)
    }

    private fun processWebPurchase(price: Price) {
        viewModel.processWebPGOrder(price)
    }

    /**
     * Throws a NullPointerException when called while no view exists, for example from a callback
     * arriving after onDestroyView.
     */
    private fun requireBinding() = binding!!

    /**
     * Used as the ViewPager adapter, with one page per gateway in the order given by setupPlan;
     * TabLayoutMediator titles tabs by the same positions.
     */
    class PaymentGatewayAdapter(
        private val items: List<PaymentGateway>,
        private val onPriceClick: (PaymentGateway, Price) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_payment_gateway_recycler, parent, false)
            return PaymentGatewayViewHolder(view, onPriceClick)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PaymentGatewayViewHolder).bind(items[position])
        }

        private class PaymentGatewayViewHolder(
            itemView: View,
            private val onPriceClick: (PaymentGateway, Price) -> Unit
        ) : RecyclerView.ViewHolder(itemView) {

            /**
             * Every bind installs a fresh layout manager and PriceAdapter, so a recycled page
             * shows only the prices of the gateway now bound; the click lambda adds that gateway
             * to the price.
             */
            fun bind(paymentGateway: PaymentGateway) {
                val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
                val ctx = itemView.context
                recyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
                recyclerView.adapter = PriceAdapter(paymentGateway.prices) {
                    onPriceClick(paymentGateway, it)
                }
            }
        }
    }

    class PriceAdapter(
        private val items: List<Price>,
        private val onPriceClick: (Price) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_plan_price, parent, false)
            return PriceViewHolder(view, onPriceClick)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PriceViewHolder).bind(items[position])
        }

        private class PriceViewHolder(
            itemView: View,
            private val onPriceClick: (Price) -> Unit
        ) : RecyclerView.ViewHolder(itemView) {

            /**
             * The click listener is reassigned on each bind, so a recycled row reports its current
             * price.
             */
            fun bind(price: Price) {
                itemView.setOnClickListener {
                    onPriceClick(price)
                }

                itemView.findViewById<TextView>(R.id.price_period).apply {
                    // Only when the short period text starts with a digit, the leading span is
                    // drawn at double size. The span ends one past the first space in
                    // periodDisplay, so if that text starts with "3 ", the first two characters
                    // are enlarged.
                    val displayText = if (price.periodDisplayShort.firstOrNull()?.isDigit() == true) {
                        SpannableString(price.periodDisplayShort)
                            .apply {
                                setSpan(
                                    RelativeSizeSpan(2f),
                                    0,
                                    price.periodDisplay.indexOf(" ") + 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                    } else {
                        price.periodDisplayShort
                    }
                    text = displayText
                }

                itemView.findViewById<TextView>(R.id.price_top).apply {
                    backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
                    // The discount badge appears only for a positive discount on a period of at
                    // least one month; otherwise it is hidden.
                    if (price.discountPercent > 0 && price.periodInMonth >= 1) {
                        text = "-${price.discountPercent}%"
                        this.show()
                    } else {
                        this.hide()
                    }
                }

                // Priority: a positive Google price, then specialInt when specialValue is
                // non-empty, then valueInt; a null or empty specialValue both pick valueInt.
                val actualPrice = if (price.priceGoogleFloat > 0f) {
                    price.priceGoogleFloat
                } else {
                    if (price.specialValue?.isEmpty() != false) {
                        price.valueInt
                    } else {
                        price.specialInt
                    }
                }

                itemView.findViewById<TextView>(R.id.price_price).apply {
                    setTextColor(AppSettings.primaryColor)
                    // The price shown is per month when months are known. A Float price is rounded
                    // down to two decimals, so 299.99 over 3 shows 99.99. Any other number uses
                    // integer division, so 500 over 3 shows 166. A zero month count shows the
                    // whole price.
                    val value = if (price.periodInMonth > 0) {
                        if (actualPrice is Float) {
                            DecimalFormat("0.00").apply {
                                roundingMode = RoundingMode.DOWN
                            }.format(actualPrice / price.periodInMonth)
                        } else {
                            (actualPrice.toInt() / price.periodInMonth).toString()
                        }

                    } else {
                        actualPrice.toString()
                    }
                    text = value
                }
                itemView.findViewById<TextView>(R.id.price_currency).apply {
                    // The per-month currency format is used exactly when the price above was
                    // divided by months.
                    text = if (price.periodInMonth > 0) {
                        String.format(itemView.context.getString(R.string.profile_subscriptions_pay_uah_month), price.currencyDisplay)
                    } else {
                        price.currencyDisplay
                    }
                    setTextColor(AppSettings.primaryColor)
                }
                itemView.findViewById<TextView>(R.id.price_full_price).apply {
                    // The full price shows only for periods longer than 31 days; otherwise it is
                    // made invisible, which keeps its space in the layout.
                    if (price.periodInDays > 31) {
                        text = "$actualPrice ${price.currencyDisplay}"
                        this.show()
                    } else {
                        this.makeInvisible()
                    }
                }
                itemView.findViewById<TextView>(R.id.price_old_price).apply {
                    // When a special price exists, the regular value is shown struck through as
                    // the old price.
                    if (price.specialValue?.isNotEmpty() == true) {
                        this.show()
                        text = "${price.value} ${price.currencyDisplay}"
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        this.hide()
                    }
                }
            }
        }
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileSubscriptionsPayBinding.inflate(inflater)
        return requireBinding().root
    }


    /**
     * The pager adapter is detached before the view goes away, and any progress dialog is
     * cancelled; binding is nulled only after super so the calls above still reach the views.
     */
    override fun onDestroyView() {
        requireBinding().viewPager.adapter = null
        progressDialog?.cancel()
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on the return from the browser or from a redirect page, which is what the pending flags
     * and redirectFile rely on.
     */
    override fun onResume() {
        super.onResume()
        if (pendingPayCheck) {
            viewModel.checkPayDelivered()
        }

        if (pendingCardsRefresh) {
            viewModel.refreshCards()
            pendingCardsRefresh = false
        }

        // finally clears the reference even when deletion throws, so a file is attempted only
        // once.
        redirectFile?.let {
            try {
                it.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                redirectFile = null
            }
        }
    }

    /**
     * Returns when no plan has loaded yet. With an existing subscription only WEB gateways are
     * offered, which matches onPriceClick sending every subscription change to Portmone cards.
     */
    private fun setupPlan() {
        val plan = plan ?: return
        val gateways = if (subscription != null) {
            plan.paymentGateways.filter { it.type == PaymentGateway.Type.WEB }
        } else {
            plan.paymentGateways
        }

        requireBinding().viewPager.adapter = PaymentGatewayAdapter(gateways) { gateway, price ->
            onGatewaySelected(gateway, price)
        }

        TabLayoutMediator(requireBinding().tabLayout, requireBinding().viewPager) { tab, pos ->
            tab.text = gateways[pos].name
        }.attach()

        // For example, 3 days inserts the plural string for 3 into the format; then both the
        // "free" word and that day string are colored with the primary color, each at its first
        // occurrence.
        val numberOfDaysToFreeChange = plan.subscription?.numberOfDaysToFreeChange ?: 0
        if (numberOfDaysToFreeChange > 0) {
            val daysStr = resources.getQuantityString(
                R.plurals.days,
                numberOfDaysToFreeChange,
                numberOfDaysToFreeChange
            )
            val formatStr = getString(R.string.profile_subscriptions_pay_free_change)
            val resultText = String.format(formatStr, daysStr)
            val textSpannable: Spannable = SpannableString.valueOf(resultText)
            val txtToColor = getString(R.string.profile_subscriptions_pay_free_change_free)
            textSpannable.setSpan(
                ForegroundColorSpan(AppSettings.primaryColor),
                resultText.indexOf(txtToColor),
                resultText.indexOf(txtToColor) + txtToColor.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textSpannable.setSpan(
                ForegroundColorSpan(AppSettings.primaryColor),
                resultText.indexOf(daysStr),
                resultText.indexOf(daysStr) + daysStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            requireBinding().freeChange.text = textSpannable

            requireBinding().freeChange.show()
        } else {
            requireBinding().freeChange.hide()
        }

        requireBinding().textViewFirst.setOnClickListener {
            requireActivity().openPublicContract()
        }

        // The special-offer text takes no space at all when the plan has no offer.
        requireBinding().textViewSecond.visibility = if (plan.hasSpecialOffer) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Reached only from the cost observer, which follows onGatewaySelected with a subscription, so
     * the non-null assertions hold there. On confirmation, a zero amount pays at once with the
     * first saved card, and nothing happens when there are none; any other amount goes through
     * onPriceClick. Cancelling also clears the cost state.
     */
    private fun showChangeSubscription(amount: Float) {
        ChangeSubscriptionDialog(
            requireContext(),
            subscription!!,
            plan!!,
            price!!,
            amount
        ) {
            viewModel.clearCostState()
            if (amount == 0f) {
                viewModel.paymentCards.firstOrNull()?.let {
                    viewModel.startCardPayment(requireContext(), it, price!!, subscription!!)
                }
            } else {
                onPriceClick()
            }
        }
            .apply {
                show()
                setOnCancelListener {
                    viewModel.clearCostState()
                }
            }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so -1 results only when there is no arguments
     * bundle at all.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireBinding().toolbar)
        // Parse args
        val subscriptionId = arguments?.getInt("subscription_id") ?: -1
        if (subscriptionId > -1) {
            subscription = viewModel.findSubscriptionById(subscriptionId)
        }

        // Each Success with data reruns setupPlan, rebuilding the adapter and tabs.
        viewModel.planLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.Success -> {
                    requireBinding().loading.setLoading(false)
                    val data = it.data
                    if (data != null) {
                        plan = data
                        setupPlan()
                    }
                }
                is State.Loading -> {
                    requireBinding().loading.setLoading(it.loading)
                }
                is State.Error -> {
                    requireBinding().loading.setLoading(false)
                }
            }
        }

        // Every result is cleared after handling, so the same order state is not handled again
        // when the observer re-attaches.
        viewModel.orderLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.Success -> {
                    requireBinding().loading.setLoading(false)
                    when (val orderResult = it.data) {
                        is SubscriptionsViewModel.OrderResult.Idle -> {
                            // Idle still creates a progress dialog, passing false to
                            // ProgressDialog2.
                            showProgress(false)
                        }
                        is SubscriptionsViewModel.OrderResult.WebOrder -> {
                            showProgress(true)
                            openPaymentWebView(orderResult.orderId)
                        }
                        is SubscriptionsViewModel.OrderResult.Failed -> {
                            trackPurchase()
                            showPaymentFailedDialog()
                        }
                        is SubscriptionsViewModel.OrderResult.PayDelivered -> {
                            // Stops the delivery checks in onResume before tracking and closing
                            // the progress dialog.
                            pendingPayCheck = false
                            trackPurchase()
                            dismissProgress()
                            showPaymentFailedDialog()
                        }
                        is SubscriptionsViewModel.OrderResult.IpayOtpVerification -> {
                            showOtpDialog(orderResult.orderId, orderResult.token)
                        }
                        is SubscriptionsViewModel.OrderResult.Ipay3DSVerification -> {
                            // 3-D Secure verification is handled outside this fragment through the
                            // activity's openUrl.
                            subscriptionsActivity.openUrl(orderResult.url)
                        }
                    }
                    viewModel.clearOrderState()
                }
                is State.Loading -> {
                    requireBinding().loading.setLoading(it.loading)
                }
                is State.Error -> {
                    requireBinding().loading.setLoading(false)
                    showError(it.message)
                    viewModel.clearOrderState()
                }
            }
        }

        // The cost state is cleared right after the dialog opens, so a re-attached observer does
        // not show it twice.
        viewModel.costLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.Success -> {
                    requireBinding().loading.setLoading(false)
                    // The data is asserted non-null and converted to the Float amount that
                    // showChangeSubscription compares to zero.
                    showChangeSubscription(it.data!!.toFloat())
                    viewModel.clearCostState()
                }
                is State.Loading -> {
                    requireBinding().loading.setLoading(true)
                }
                is State.Error -> {
                    requireBinding().loading.setLoading(false)
                    showError(it.message)
                    viewModel.clearCostState()
                }
            }
        }

        // PORTMONE writes a redirect page into the cache and opens it, then marks cardsRequested
        // so the next card load reopens the card choice; IPAY opens its URL. Both end with a card
        // reload scheduled for onResume.
        viewModel.addCardLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success -> {
                    val addResult = state.data
                    when (addResult.type) {
                        SubscriptionsViewModel.PaymentProvider.PORTMONE -> {
                            redirectFile = File(AppUtils.getCacheDirectory(requireContext()), "redirect.html")
                            ProfileSubscriptionsCardsFragment.openRedirectPage(requireContext(), redirectFile!!, addResult.data)
                            cardsRequested = true
                        }
                        SubscriptionsViewModel.PaymentProvider.IPAY -> {
                            pendingCardsRefresh = true
                            subscriptionsActivity.openUrl(addResult.data)
                        }
                    }
                    pendingCardsRefresh = true
                    requireBinding().loading.setLoading(false)
                    viewModel.clearAddCardState()
                }
                is State.Loading -> {
                    requireBinding().loading.setLoading(state.loading)
                }
                is State.Error -> {
                    requireBinding().loading.setLoading(false)
                    showError(state.message)
                    viewModel.clearAddCardState()
                }
            }
        }

        // Ignores all card states unless a Portmone addition is pending. A successful non-empty
        // list with a selected price calls choosePortmoneCard again, which opens the picker only
        // if a Portmone card now exists and otherwise shows the explanation dialog again.
        viewModel.cardsLiveData.observe(viewLifecycleOwner) { state ->
            if (cardsRequested) {
                when (state) {
                    is State.Success -> {
                        requireBinding().loading.setLoading(false)
                        state.data.firstOrNull()?.let { card ->
                            price?.let {
                                choosePortmoneCard(it)
                            }
                        }
                        cardsRequested = false
                    }
                    is State.Loading -> {
                        requireBinding().loading.setLoading(state.loading)
                    }
                    is State.Error -> {
                        requireBinding().loading.setLoading(false)
                        // wasHandled is set on the state itself, so an error delivered again, or
                        // seen by another observer, shows no second dialog.
                        if (!state.wasHandled) {
                            showError(state.message)
                        }
                        state.wasHandled = true
                        cardsRequested = false
                    }
                }
            }
        }

        // Unselected tabs are gray, and the selected tab and its indicator use the primary color.
        requireBinding().tabLayout.setTabTextColors(
            Color.GRAY,
            AppSettings.primaryColor)
        requireBinding().tabLayout.setSelectedTabIndicatorColor(AppSettings.primaryColor)

    }

    /**
     * A null or empty message falls back to the generic try-later text.
     */
    private fun showError(message: String?) {
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_error_outline_24, resources.getColor(R.color.error_color))
            .setTitleText(
                if (message?.isEmpty() != false) {
                    getString(R.string.error_try_later)
                } else {
                    message
                }
            )
            .setPositiveButton(R.string.ok_action, null)
            .show()
    }

    /**
     * The submitted body combines the order token, the code the user entered, and the order id as
     * a string.
     */
    private fun showOtpDialog(orderId: Int, token: String) {
        OtpDialog(requireContext()) {
            viewModel.submitOtp(IpayOtpVerificationBody(token, it, orderId.toString()))
        }.show()
    }

    /**
     * The title depends on whether this is a subscription change. Dismissing the dialog in any way
     * calls start(false, false) on the app repository and then finishes the activity.
     */
    private fun showPaymentFailedDialog() {
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_payment_result, -1)
            .setTitleRes(
                if (subscription == null) {
                    R.string.payment_failed
                } else {
                    R.string.payment_verify_error
                }
            )
            .setPositiveButton(R.string.ok_action, null)
            .showDialog()
            .setOnDismissListener {
                viewModel.appRepository.start(false, false)
                requireActivity().finish()
            }
    }

    /**
     * Creates a new dialog on each call that cannot be cancelled by the user; when it is
     * dismissed, the view model stops the pay check.
     */
    private fun showProgress(show: Boolean) {
        progressDialog = ProgressDialog2(requireContext(), show).apply {
            setCancelable(false)
        }
        progressDialog?.setOnDismissListener {
            viewModel.stopPayCheck()
        }
        progressDialog?.show()
        requireBinding().loading.setLoading(false)
    }

    /**
     * Returns without logging when no plan is loaded, when the plan id is 15, or when AppUtils
     * gives an empty event name for the plan and price.
     */
    private fun trackPurchase() {
        val plan = plan ?: return
        if (plan.id == 15) return

        val name = AppUtils.getPlanPurchaseEvent(plan, price)
        if (name.isEmpty()) return
        val values = HashMap<String, Any>()
        values[AFInAppEventParameterName.CURRENCY] = "UAH"
        // Revenue prefers specialValue, then value, then "0"; text that does not parse falls back
        // to the Int 0, while "149.5" logs 149.5.
        values[AFInAppEventParameterName.REVENUE] = (price?.specialValue
            ?: price?.value
            ?: "0").toFloatOrNull() ?: 0

        Logger.log("trackPurchase name $name, values $values")
        AppsFlyerLib.getInstance().logEvent(requireContext().applicationContext, name, values)

        // A 14-day price logs one more event, chosen by whether the plan id is 1, 4 or 17.
        if (price?.periodInDays == 14) {
            val firstTimePlansIds = listOf(1, 4, 17)
            if (firstTimePlansIds.contains(plan.id)) {
                AppsFlyerLib.getInstance().logEvent(requireContext().applicationContext, "main_plans_trial", null)
            } else {
                AppsFlyerLib.getInstance().logEvent(requireContext().applicationContext, "other_plans_trial", null)
            }
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
            // Firebase gets the same chosen value as a string rather than a parsed number.
            putString(FirebaseAnalytics.Param.VALUE,
                price?.specialValue
                    ?: price?.value
                    ?: "0")
        })
    }
}
