package app.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.IpayAddCardResponse
import ua.lormelor.common.models.IpayPayResponse
import ua.lormelor.common.models.PaymentCardResponse
import ua.lormelor.common.models.PromoCodeResponse
import ua.lormelor.common.network.LormeLorApi
import ua.lormelor.common.network.VodApi

/**
 * Static facade over the legacy callback API (LormeLorApi) for the screens that still call it, and
 * the holder of a VodApi for code outside Dagger. Built as app/di/NetworkModule.kt builds its
 * clients: same hosts, timeouts and Gson naming, with the default and auth headers.
 */
object ApiClient {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(DefaultHeadersInterceptor())
            .addInterceptor(AuthHeadersInterceptor())
            .build()
    }

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
            )
        )
        .client(client)
        .build()

    private val api: LormeLorApi by lazy {
        retrofit("https://api.streaming.example/").create(LormeLorApi::class.java)
    }

    private val vod: VodApi by lazy {
        retrofit("https://vod.streaming.example/").create(VodApi::class.java)
    }

    val vodApi: VodApi
        @JvmName("vodApi") get() = vod

    @JvmStatic fun getVodApi(): VodApi = vod

    // auth

    @JvmStatic fun getLogin(data: Map<String, String>, callback: Callback<Map<String, String>>) =
        api.getLogin(data).enqueue(callback)

    @JvmStatic fun getEmailRegister(data: Map<String, String>, callback: Callback<Map<String, String>>) =
        api.getEmailRegister(data).enqueue(callback)

    @JvmStatic fun getRegisterPhone(data: Map<String, String>, callback: Callback<Void>) =
        api.getRegisterPhone(data).enqueue(callback)

    @JvmStatic fun confirmPhone(data: Map<String, String>, callback: Callback<Map<String, String>>) =
        api.confirmPhone(data).enqueue(callback)

    @JvmStatic fun getPhonePasswordReset(data: Map<String, String>, callback: Callback<Void>) =
        api.getPhonePasswordReset(data).enqueue(callback)

    @JvmStatic fun getEmailPasswordReset(data: Map<String, String>, callback: Callback<Void>) =
        api.getEmailPasswordReset(data).enqueue(callback)

    @JvmStatic fun getPhonePasswordNew(data: Map<String, String>, callback: Callback<Void>) =
        api.getPhonePasswordNew(data).enqueue(callback)

    @JvmStatic fun getPasswordNew(data: Map<String, String>, callback: Callback<Void>) =
        api.getPasswordNew(data).enqueue(callback)

    @JvmStatic fun postFirebaseToken(token: Map<String, String>, callback: Callback<Map<String, String>>) =
        api.postFirebaseToken(token).enqueue(callback)

    @JvmStatic fun postCode(key: RequestBody, callback: Callback<Map<String, String>>) =
        api.postCode(key).enqueue(callback)

    // cards and subscriptions

    @JvmStatic fun addCard(alias: String, callback: Callback<ResponseBody>) =
        api.addCard(alias).enqueue(callback)

    @JvmStatic fun deletePaymentCard(alias: String, callback: Callback<Void>) =
        api.delPaymentCard(alias).enqueue(callback)

    @JvmStatic fun getPaymentCards(callback: Callback<PaymentCardResponse>) =
        api.getPaymentCards().enqueue(callback)

    @JvmStatic fun deleteSubscription(subscriptionId: Int, callback: Callback<Void>) =
        api.deleteSubscription(subscriptionId).enqueue(callback)

    @JvmStatic fun addIpayCard(callback: Callback<IpayAddCardResponse>) =
        api.addIpayCard().enqueue(callback)

    @JvmStatic fun deleteIpayCard(alias: String, callback: Callback<ResponseBody>) =
        api.delIpayCard(alias).enqueue(callback)

    @JvmStatic fun getIpayCheck(callback: Callback<ResponseBody>) =
        api.getIpayCheck().enqueue(callback)

    @JvmStatic fun postIpayOtpVerification(cardData: String, callback: Callback<ResponseBody>) =
        api.postIpayOTPVerification(cardData).enqueue(callback)

    @JvmStatic fun getIpayPay(orderId: Int, alias: String, callback: Callback<IpayPayResponse>) =
        api.getIpayPay(orderId, alias).enqueue(callback)

    // promo codes

    @JvmStatic fun postPromoCode(code: String, callback: Callback<PromoCodeResponse>) =
        api.postPromoCode(code).enqueue(callback)

    @JvmStatic fun postReferrersCode(code: String, callback: Callback<DataResponse<String>>) =
        api.postRefferersCode(code).enqueue(callback)
}
