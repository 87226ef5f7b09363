/*
 * Adapts a Retrofit payment-card request to a coroutine, resuming it with a State that holds the
 * card list on success or a default error otherwise.
 */
package ua.lormelor.lormelor.viewmodels

import app.state.State
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.PaymentCardResponse

class PaymentCardsCallback(
    private val continuation: Continuation<State<List<PaymentCard?>>>
) : Callback<PaymentCardResponse?> {
    override fun onFailure(call: Call<PaymentCardResponse?>, t: Throwable) {
        continuation.resume(State.defaultError())
    }

    override fun onResponse(call: Call<PaymentCardResponse?>, response: Response<PaymentCardResponse?>) {
        // A successful code with a null body still yields the default error, so a success State
        // always comes from a parsed body.
        if (response.isSuccessful && response.body() != null) {
            continuation.resume(State.success(response.body()!!.data))
        } else {
            continuation.resume(State.defaultError())
        }
    }

}
