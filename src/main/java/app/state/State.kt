/*
 * Wraps the outcome of a Retrofit call that returns a VodResponse envelope as Success, Error or
 * Loading. make treats a response as Success only when it is HTTP-successful, has a body whose
 * code is 200 and has non-null data. Every other case becomes an Error with a code and a message.
 * Errors built here start with wasHandled false, which is their only mutable field.
 */
package app.state

import org.json.JSONObject
import retrofit2.Response
import ua.lormelor.common.models.vod.VodResponse
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

sealed class State<out T> {
    data class Success<T>(val data: T) : State<T>()

    data class Error(
        val code: Int,
        val message: String,
        var wasHandled: Boolean
    ) : State<Nothing>()

    data class Loading(val loading: Boolean) : State<Nothing>()

    companion object {
        fun <T> success(data: T): Success<T> = Success(data)
        fun error(code: Int, message: String): Error = Error(code, message, false)
        fun loading(loading: Boolean): Loading = Loading(loading)
        fun defaultError(): Error = Error(0, "", false)

        /**
         * Turns {"message":"Not found","code":404} into "Not found (404)"; any parse failure or
         * missing field gives an empty string.
         */
        private fun parseErrorMessage(errorBody: String): String {
            return try {
                val errorJson = JSONObject(errorBody)
                "${errorJson.getString("message")} (${errorJson.getInt("code")})"
            } catch (_: Exception) {
                ""
            }
        }

        /**
         * Returns null on cancellation, so callers must treat null as no result. Codes are -1 for
         * null data or unexpected exceptions, 0 for a timeout, the envelope code when it isn't
         * 200, and the HTTP code otherwise.
         */
        suspend fun <T> make(block: suspend () -> Response<VodResponse<T>>): State<T>? {
            return try {
                val response = block()
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()
                    if (body?.code == 200) {
                        body?.data?.let { success(it) as State<T> } ?: error(-1, "NULL data")
                    } else {
                        // Since parseErrorMessage never returns null, response.message() is used
                        // only when there is no error body.
                        val message = response.errorBody()?.string()?.let { parseErrorMessage(it) }
                            ?: response.message()
                        error(body?.code ?: -1, message)
                    }
                } else {
                    val message = response.errorBody()?.string()?.let { parseErrorMessage(it) }
                        ?: response.message()
                    error(response.code(), message)
                }
            } catch (e: CancellationException) {
                null
            } catch (e: SocketTimeoutException) {
                error(0, "timeout")
            } catch (e: Exception) {
                error(-1, "Unknown error")
            }
        }
    }
}
