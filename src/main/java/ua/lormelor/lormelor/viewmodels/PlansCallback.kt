/*
 * Resumes a suspended coroutine with the plan list from a plans response. It resumes with an error
 * State when the call fails, the status is not 2xx, or the body is absent.
 */
package ua.lormelor.lormelor.viewmodels

import app.network.ErrorUtils
import app.state.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.PlansResponse

class PlansCallback(private val continuation: Continuation<State<List<Plan>>>) : Callback<PlansResponse> {
    override fun onFailure(call: Call<PlansResponse>, t: Throwable) {
        continuation.resume(State.defaultError())
    }

    override fun onResponse(call: Call<PlansResponse>, response: Response<PlansResponse>) {
        // Checking the body here means body!! below cannot throw; the plans list is passed on as
        // returned.
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()
            val plans = body!!.plans
            continuation.resume(State.success(plans))
        } else {
            val error = ErrorUtils.parseApiError(response)
            continuation.resume(State.error(error.status, error.message))
        }
    }

}
