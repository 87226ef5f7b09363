/*
 * Cancels a subscription remotely, publishes the subscriptions state returned by
 * subscriptionsStateFor, then refreshes the model on the main dispatcher.
 */
package ua.lormelor.lormelor.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.plans.Subscription

suspend fun disableSubscription(
    model: SubscriptionsViewModel,
    subscription: Subscription
) {
        ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.cancelSubscriptionRemote(model, subscription)
        val state = ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.subscriptionsStateFor(model, false)
        // postValue may be called from any thread, whereas refresh is explicitly moved to the main
        // dispatcher.
        ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getSubscriptionsStateOf(model).postValue(
            state
        )
        withContext(Dispatchers.Main) {
            model.refresh()
        }
}
