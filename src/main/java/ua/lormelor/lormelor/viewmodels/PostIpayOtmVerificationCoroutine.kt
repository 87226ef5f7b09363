/*
 * Posts an OTP verification through IpayProvider and copies the outcome into orderState, calling
 * checkPayDelivered first on success.
 */
package ua.lormelor.lormelor.viewmodels

import app.state.State
import app.vod.provider.IpayProvider
import ua.lormelor.common.models.IpayOtpVerificationBody

internal suspend fun SubscriptionsViewModel.postIpayOtmVerificationCoroutine(body: IpayOtpVerificationBody) {
    val response = IpayProvider.postOtpVerification(body)
    if (response is State.Success) {
        checkPayDelivered()
        // On success the order flow goes back to Idle instead of exposing the provider's success
        // payload.
        orderState.value = State.success(SubscriptionsViewModel.OrderResult.Idle)
    } else if (response is State.Error) {
        orderState.value = response
    } else if (response is State.Loading) {
        orderState.value = response
    }
}
