/*
 * Sets subscriptionsStateOf to what subscriptionsStateFor(false) builds for the given view model.
 */
package ua.lormelor.lormelor.viewmodels

internal suspend fun disableSubscriptionCoroutine(viewModel: SubscriptionsViewModel) {
    val newState = viewModel.subscriptionsStateFor(false)
    viewModel.subscriptionsStateOf.value = newState
}
