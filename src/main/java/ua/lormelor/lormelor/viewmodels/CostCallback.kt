/*
 * Bridges a Retrofit cost-calculation call to a suspended coroutine. It resumes the coroutine with
 * the cost as State.success, or with an error State.
 */
package ua.lormelor.lormelor.viewmodels

import app.network.ErrorUtils
import app.state.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.CostCalculationResponse

class CostCallback(private val continuation: Continuation<State<Float>>) : Callback<CostCalculationResponse> {
    override fun onFailure(call: Call<CostCalculationResponse>, t: Throwable) {
        // Any thrown failure becomes the generic default error, and the Throwable itself is not
        // inspected.
        continuation.resume(State.defaultError())
    }

    override fun onResponse(call: Call<CostCalculationResponse>, response: Response<CostCalculationResponse>) {
        // A 2xx response can still lack a body, so both checks are needed before the !! below.
        if (response.isSuccessful && response.body() != null) {
            val cost = response.body()!!.cost
            continuation.resume(State.success(cost))
        } else {
            val error = ErrorUtils.parseApiError(response)
            continuation.resume(State.error(error.status, error.message))
        }
    }

}
