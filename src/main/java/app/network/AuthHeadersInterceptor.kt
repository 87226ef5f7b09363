package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session token as "Authorization: Bearer <jwt>" while one is set; a request that already
 * carries its own Authorization header keeps it.
 */
class AuthHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val jwt = DeviceInfo.getJwt()
        // An empty token counts as signed out, and a caller's own Authorization header always wins
        // over the session token.
        if (jwt.isNullOrEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $jwt").build())
    }
}
