package ua.lormelor.lormelor.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.vod.provider.IpayProvider
import preferences.PreferencesProvider
import app.state.State
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription

class SubscriptionsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Card types other than PORTMONE and IPAY are ignored and leave orderState unchanged.
     */
    private fun processCardPGOrder(
        card: PaymentCard,
        cardPgSubscription: Subscription?,
        price: Price,
        context: Context
    ) {
        viewModelScope.launch {
            when (card.type) {
                PaymentCard.CardType.PORTMONE -> {
                    // With no existing card subscription a fresh order is created; otherwise the
                    // order id is read from or stored in the preferences cache.
                    val orderIdState = if (cardPgSubscription == null) {
                        createCardOrder(price, card)
                    } else {
                        getOrderIdCached(context, cardPgSubscription, price, card)
                    }

                    // Any other non-success state is dropped without updating orderState.
                    if (orderIdState !is State.Success) {
                        if (orderIdState is State.Error || orderIdState is State.Loading) {
                            orderState.l(orderIdState)
                        }
                    } else if ((orderIdState.data as Int) == 0) {
                        orderState.l(State.success(OrderResult.PayDelivered))
                    } else {
                        payWithCard(orderIdState.data as Int, card)
                            .apply {
                                orderState.l(this)
                                if (this is State.Success) {
                                    // The cached order id for this subscription, price and card is
                                    // dropped only after a successful payment; a failed payment
                                    // keeps it for the next try.
                                    if (cardPgSubscription != null) {
                                        // commit() writes synchronously, so the key is gone before
                                        // checkPayDelivered runs.
                                        PreferencesProvider.getPreferences(context)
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

                                    checkPayDelivered()
                                }
                            }
                    }
                }

                PaymentCard.CardType.IPAY -> {
                    val priceOrderState = createPriceOrder(price)

                    if (priceOrderState !is State.Success) {
                        if (priceOrderState is State.Error || priceOrderState is State.Loading) {
                            orderState.l(priceOrderState)
                        }

                        // Without a price order id there is nothing to pay, so the coroutine stops
                        // here.
                        return@launch
                    }

                    val orderId = priceOrderState.data as Int
                    val payResult = IpayProvider.getPay(orderId, card.alias)

                    when (payResult) {
                        is State.Success -> {
                            // Status "5" is treated as already paid: no OTP or 3DS step follows,
                            // and the screen goes back to Idle.
                            if (payResult.data.status == "5") {
                                checkPayDelivered()

                                orderState.l(State.success(OrderResult.Idle))
                            } else {
                                // A token takes priority over a url; when both are present only
                                // OTP verification is shown.
                                payResult.data.token.let {
                                    if (!it.isNullOrEmpty()) {
                                        orderState.l(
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
                                        orderState.l(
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

                                // A non-final status with neither a token nor a url cannot
                                // continue, so it is reported as an error with code 0.
                                orderState.l(State.error(0, "No token, no url"))
                            }
                        }

                        is State.Error, is State.Loading -> {
                            orderState.l(payResult)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

}
