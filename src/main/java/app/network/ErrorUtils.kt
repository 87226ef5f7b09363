package app.network

import app.result.ProviderResult
import retrofit2.Response
import ua.lormelor.common.models.ApiError

/** Reads the backend's error out of a failed Retrofit response, for the callback-style callers. */
object ErrorUtils {

    /** The error body parsed as ProviderResult.parseError does; an unreadable body gives ApiError(0, ""). */
    @JvmStatic
    fun parseApiError(response: Response<*>): ApiError =
        ProviderResult.parseError(
            try {
                // string() consumes the body, so it can be read only once; a read failure goes on
                // as null.
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
        )

    /** 401 means the session is no longer authorised (the app treats it as signed out). */
    @JvmStatic
    fun isAuthStatus(status: Int): Boolean = status == 401
}
