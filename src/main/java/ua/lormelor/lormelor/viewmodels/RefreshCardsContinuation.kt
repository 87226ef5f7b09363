/*
 * Gathers payment cards from the API and from the model's iPay data, marks each with its type and
 * active flag, and publishes one sorted, null-free list.
 */
package ua.lormelor.lormelor.viewmodels

import logging.Logger
import app.state.State
import app.network.ApiClient
import kotlin.coroutines.suspendCoroutine
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.PaymentCard.CardType

suspend fun loadCards(model: SubscriptionsViewModel) {
    val state: State<List<PaymentCard?>> = suspendCoroutine { callback ->
        ApiClient.getPaymentCards(PaymentCardsCallback(callback))
    }
    val cards = ArrayList<PaymentCard?>()
    // A failed fetch is treated as an empty web-card list, so iPay cards are still published.
    val wCards: List<PaymentCard?> =
        (if (state is State.Success<*>) state.data as List<PaymentCard?>? else null) ?: emptyList()
    val iCards: List<PaymentCard?> =
        ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getIpayCardOf(model)?.cards ?: emptyList()
    val hasWebPayment = model.hasWebPayment()
    val hasIpayPayment = model.hasIpayPayment()
    Logger.log("hasIpay $hasIpayPayment")
    for (card in wCards) {
        card?.type = CardType.PORTMONE
        card?.active = hasWebPayment
    }
    for (card in iCards) {
        card?.type = CardType.IPAY
        // An iPay card is active only when iPay payment is available and isExpired equals 0.
        card?.active = hasIpayPayment && card?.isExpired == 0
    }
    cards.addAll(wCards)
    cards.addAll(iCards)
    // sortWith is stable, so within the active and inactive groups cards keep their web-then-iPay
    // order.
    if (cards.size > 1) {
        cards.sortWith(PaymentCardComparator())
    }
    ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getCardsStateOf(model).postValue(
        State.success(cards.filterNotNull())
    )
}
