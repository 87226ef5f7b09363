/*
 * Bridges a Retrofit card-delete call to a suspended coroutine, resuming it with null on both
 * failure and any response, so the caller always continues.
 */
package ua.lormelor.lormelor.viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCardCallback(
    private val continuation: Continuation<Void?>
) : Callback<Void?> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        continuation.resume(null)
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        continuation.resume(null)
    }

}
