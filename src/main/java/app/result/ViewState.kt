/*
 * Models what a screen shows: a loading flag, a Success with data, or an Error. The Error's
 * ApiError is also wrapped in a OneShotEvent, so its message can be consumed once while the state
 * itself stays readable. Both error factories wrap the same ApiError this way, and
 * errorWithMessage uses code 0.
 */
package app.result

import ua.lormelor.common.models.ApiError

sealed class ViewState<out T> {
    data class Loading(val loading: Boolean) : ViewState<Nothing>()
    data class Success<out T>(val data: T) : ViewState<T>()
    data class Error(
        val apiError: ApiError,
        val event: OneShotEvent<ApiError>) : ViewState<Nothing>()

    val error get() = if (this is Error) apiError else null

    val isLoading get() = if (this is Loading) loading else false

    companion object {

        inline fun loading(loading: Boolean): Loading {
            return Loading(loading)
        }

        inline fun <T> success(data: T): Success<T> {
            return Success(data)
        }

        inline fun errorWithMessage(message: String): Error {
            val apiError = ApiError(
                0, message
            )
            return Error(apiError, OneShotEvent(apiError))
        }

        inline fun errorWithApiError(apiError: ApiError): Error {
            return Error(apiError, OneShotEvent(apiError))
        }
    }
}
