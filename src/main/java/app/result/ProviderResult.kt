/*
 * Wraps the outcome of a Retrofit call as either a Success holding the body or an Error holding an
 * ApiError. make runs the suspending request and turns a successful response with a body into
 * Success. Every other outcome goes through parseError or gets a fixed code chosen by the
 * exception type. Callers read value or error, or chain onSuccess and mapResult, which leave an
 * Error untouched.
 */
package app.result

import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import ua.lormelor.common.models.ApiError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap

sealed class ProviderResult<out T>{
    data class Success<out T>(val data: T): ProviderResult<T>() {
        override val value: T get() = data
    }
    data class Error(val apiError: ApiError): ProviderResult<Nothing>()

    val error get() = if (this is Error) apiError else null
    open val value: T? get() = if (this is Success) data else null

    /** Runs action on the value of a Success; returns this result either way. */
    inline fun onSuccess(action: (T) -> Unit): ProviderResult<T> {
        if (this is Success) action(data)
        return this
    }

    /** Maps the value of a Success; an Error passes through unchanged. */
    inline fun <R> mapResult(transform: (T) -> R): ProviderResult<R> = when (this) {
        is Success -> Success(transform(data))
        is Error -> this
    }

    companion object {

        inline fun <T> success(value: T): Success<T> {
            return Success(value)
        }

        inline fun emptyError(): Error {
            return error(ApiError(0, ""))
        }

        inline fun error(apiError: ApiError): Error {
            return Error(apiError)
        }

        /**
         * Never throws: a null input, or any failure while reading the top-level JSON, yields code
         * 0.
         */
        fun parseError(errorJson: String?): ApiError {
            if (errorJson == null) return ApiError(0, "")

            return try {
                val json1 = JSONObject(errorJson)
                val msg1 = if (json1.has("message")) json1.getString("message") else ""
                // status_code wins over code when both are present; with neither, the code is 0.
                val code1: Int = if (json1.has("status_code")) {
                    json1.getInt("status_code")
                } else if (json1.has("code")) {
                    json1.getInt("code")
                } else {
                    0
                }

                val apiError = ApiError(code1, msg1)

                // This inner try means a malformed errors section, for example one holding a
                // string rather than an object, still returns the code and message already read.
                try {
                    if (json1.has("errors")) {
                        val mapOfErrors : MutableMap<String, String> = HashMap()
                        val json = json1.getJSONObject("errors")
                        var str = ""

                        if (json.has("phone") && json.get("phone") is JSONArray) {
                            val array = json.getJSONArray("phone")
                            for (i in 0 until array.length()) {
                                // Joins the array with commas, so ["too short", "taken"] becomes
                                // "too short, taken".
                                str += if (str.isEmpty()) {
                                    array[i]
                                } else {
                                    ", ${array[i]}"
                                }
                            }
                            mapOfErrors["phone"] = str
                        }

                        // Reset here so the password messages do not start with the phone
                        // messages.
                        str = ""
                        if (json.has("password") && json.get("password") is JSONArray) {
                            val array = json.getJSONArray("password")
                            for (i in 0 until array.length()) {
                                str += if (str.isEmpty()) {
                                    array[i]
                                } else {
                                    ", ${array[i]}"
                                }
                            }
                            mapOfErrors["password"] = str
                        }

                        // Only phone and password are copied, and only when they are arrays; other
                        // keys under errors are ignored.
                        apiError.errors = mapOfErrors
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                apiError
            }catch (e: Exception){
                ApiError(0, "")
            }
        }

        @Suppress("TooGenericExceptionCaught")
        suspend inline fun <T> make(crossinline block: suspend () -> Response<T>): ProviderResult<T> {
            Logger.debug("make")
            return try {
                val response = block()
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response without a body is still reported as an Error, built by
                    // parseError from the error body.
                    if (body != null) {
                        success(body)
                    } else {

                        error(parseError(response.errorBody()?.string()))
                    }
                } else {

                    error(parseError(response.errorBody()?.string()))
                }
            } catch (e: SocketTimeoutException) {
                Logger.error(e, "timeout")
                error(ApiError(0, "timeout"))
            } catch (e: UnknownHostException) {

                error(ApiError(-2, e.message?:""))
            } catch (e: Exception) {
                Logger.error(e, "make")
                error(ApiError(0, e.message?:""))
            }
        }
    }


}
