package app.network

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/** Asks for JSON in the app's language: Accept and Accept-Language (DeviceInfo's language, else the locale's). */
class HeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept or Accept-Language the request set itself, unlike the
        // Authorization rule in AuthHeadersInterceptor.
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Accept-Language", DeviceInfo.resolveLanguage(Locale.getDefault()))
            .build()
        return chain.proceed(request)
    }
}
