/*
 * Resumes a suspended coroutine with the order id from an optional OrderResponse. It resumes with
 * an error State when the call fails or the body is missing.
 */
package ua.lormelor.lormelor.viewmodels

import app.network.ErrorUtils
import app.state.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.plans.OrderResponse

class NullableOrderCallback(private val continuation: Continuation<State<Int>>) : Callback<OrderResponse?> {
    override fun onFailure(call: Call<OrderResponse?>, t: Throwable) {
        continuation.resume(State.defaultError())
    }

    override fun onResponse(call: Call<OrderResponse?>, response: Response<OrderResponse?>) {
        // The status code is not checked here: any response with a non-null body counts as
        // success.
        if (response.body() != null) {
            val orderId = response.body()!!.orderId
            continuation.resume(State.success(orderId))
        } else {
            val error = ErrorUtils.parseApiError(response)
            // A null error message is replaced so State.error always gets a String.
            continuation.resume(State.error(error.status, error.message ?: ""))
        }
    }
}
