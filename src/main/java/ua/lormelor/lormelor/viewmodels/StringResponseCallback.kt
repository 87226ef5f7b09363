/*
 * Resumes a coroutine with a response body read as a string, or with an error State for failures.
 */
package ua.lormelor.lormelor.viewmodels

import logging.Logger
import app.state.State
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StringResponseCallback(
    private val continuation: Continuation<State<String?>>,
    private val model: SubscriptionsViewModel
) : Callback<ResponseBody?> {
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        continuation.resume(State.defaultError())
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        Logger.log("onResponse, body " + response.body())
        if (response.isSuccessful && response.body() != null) {
            // string() reads the whole body, and an OkHttp body can be consumed only once.
            continuation.resume(State.success(response.body()!!.string()))
        } else if (response.errorBody() != null) {
            // An error body is parsed into a message by the model and returned with code -1;
            // without any body the default error is used.
            val e = ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.parseAddCardErrorOf(model, response.errorBody()!!.string())
            continuation.resume(State.error(-1, e))
        } else {
            continuation.resume(State.defaultError())
        }
    }

}
