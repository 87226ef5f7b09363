/*
 * Resumes a suspended coroutine with a newly created order id, after saving it in
 * SharedPreferences under the key passed at construction. On failure it resumes with an error
 * State and stores nothing.
 */
package ua.lormelor.lormelor.viewmodels

import android.content.SharedPreferences
import app.network.ErrorUtils
import app.state.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.plans.OrderResponse

class OrderIdPrefsCallback(private val preferences: SharedPreferences, private val ORDER_ID_KEY: String, private val continuation: Continuation<State<Int>>) : Callback<OrderResponse> {
    override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
        continuation.resume(State.defaultError())
    }

    override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
        if (response.isSuccessful && response.body() != null) {
            val orderId = response.body()!!.orderId
            // commit() writes synchronously, so the id is already stored when the waiting
            // coroutine resumes on the next line.
            preferences.edit().putInt(ORDER_ID_KEY, orderId).commit()
            continuation.resume(State.success(orderId))
        } else {
            val error = ErrorUtils.parseApiError(response)
            continuation.resume(State.error(error.status, error.message))
        }
    }

}
