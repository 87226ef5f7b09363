package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes the Admitad affiliate uid (the "admitad_uid" of the deep link the app was opened from) as
 * the "admitad_uid" query parameter while one is known; otherwise the request goes out unchanged.
 */
class AdmitadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read once, so the check and the URL both use the same value even if the deep-link
        // handler sets it in between.
        val uid = admitadUid
        if (uid.isNullOrEmpty()) return chain.proceed(request)
        // setQueryParameter replaces any admitad_uid already in the URL instead of adding a second
        // one.
        val url = request.url.newBuilder().setQueryParameter("admitad_uid", uid).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        /** Set by the deep-link handler when the app is opened from an Admitad link. */
        @JvmStatic
        var admitadUid: String? = null
    }
}
