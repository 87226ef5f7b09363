/*
 * Turns the result of a disable-subscription request into a State and resumes the waiting
 * coroutine with it.
 */
package ua.lormelor.lormelor.viewmodels

import app.network.ErrorUtils
import app.state.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.ApiError

class DisableSubscriptionCallback(
    private val continuation: Continuation<State<Unit>>
) : Callback<Void?> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        continuation.resume(State.defaultError())
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        if (response.isSuccessful) {
            continuation.resume(State.success(Unit))
        } else {
            // Non-success HTTP codes are parsed into an ApiError whose status and message become
            // the error State, while transport failures above get the default error instead.
            val error: ApiError = ErrorUtils.parseApiError(response)
            continuation.resume(State.error(error.status, error.message))
        }
    }

}
