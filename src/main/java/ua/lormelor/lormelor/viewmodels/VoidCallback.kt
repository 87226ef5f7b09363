/*
 * Resumes a suspended coroutine for a call with no response body. A 2xx status gives success with
 * OrderResult.Idle, and anything else gives an error State.
 */
package ua.lormelor.lormelor.viewmodels

import app.network.ErrorUtils
import app.state.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoidCallback(private val continuation: Continuation<State<SubscriptionsViewModel.OrderResult>>) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        continuation.resume(State.defaultError())
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // Only the status is checked, because a Void response has no body to read.
        if (response.isSuccessful) {
            continuation.resume(State.success(SubscriptionsViewModel.OrderResult.Idle))
        } else {
            val error = ErrorUtils.parseApiError(response)
            continuation.resume(State.error(error.status, error.message))
        }
    }

}
