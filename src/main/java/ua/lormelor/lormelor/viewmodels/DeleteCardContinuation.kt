/*
 * Deletes a payment card in the way its type requires, then asks the view model to reload its
 * cards.
 */
package ua.lormelor.lormelor.viewmodels

import logging.Logger
import app.vod.provider.IpayProvider
import app.network.ApiClient
import kotlin.coroutines.suspendCoroutine
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.PaymentCard.CardType

suspend fun deleteCard(card: PaymentCard, model: SubscriptionsViewModel) {
    when (card.type) {
        CardType.PORTMONE -> {
            Logger.log("delete PORTMONE card")
            // Suspends until DeleteCardCallback resumes on failure or any response, so the refresh
            // below follows the request whatever its outcome.
            suspendCoroutine<Void?> { callback ->
                ApiClient.deletePaymentCard(card.alias, DeleteCardCallback(callback))
            }
        }
        CardType.IPAY -> {
            Logger.log("delete IPAY card")
            IpayProvider.checkPhone(card.alias)
        }
        else -> {}
    }
    model.refreshCards()
}
