/*
 * Resumes a suspended coroutine with the orderId from an order response. It resumes with an error
 * State built from a transport failure or the parsed API error.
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

class OrderIdCallback(private val continuation: Continuation<State<Int>>) : Callback<OrderResponse> {
    override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
        continuation.resume(State.defaultError())
    }

    override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
        // Both a 2xx status and a body are required; for example, a 204 with no body takes the
        // error branch.
        if (response.isSuccessful && response.body() != null) {
            val orderId = response.body()!!.orderId
            continuation.resume(State.success(orderId))
        } else {
            val error = ErrorUtils.parseApiError(response)
            continuation.resume(State.error(error.status, error.message))
        }
    }

}
