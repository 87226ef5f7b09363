package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the app's identity to every request: the User-Agent and the headers set in DeviceInfo. */
class DefaultHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("User-Agent", DeviceInfo.userAgent())
        // header() replaces, so a DeviceInfo header named User-Agent overrides the one set above.
        DeviceInfo.getHeaders()?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
