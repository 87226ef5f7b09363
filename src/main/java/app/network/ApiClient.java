/*
 * Exposes static wrappers over one LormeLorApi and one VodApi, both built at class initialization
 * on a single shared OkHttpClient. Most wrappers create a fresh Retrofit Call and enqueue it, so
 * they return at once and the outcome reaches the caller's Callback later. getCasPlay and
 * getCasTick instead return the unstarted Call. The client is built first, and then each API is
 * built by retrofit(), which sets the base URL, the Gson conversion and main-thread callback
 * delivery. getTvodPayUrl only builds a URL string and makes no request.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import ua.lormelor.common.models.CostCalculationResponse;
import ua.lormelor.common.models.DataResponse;
import ua.lormelor.common.models.DeviceResponse;
import ua.lormelor.common.models.IpayAddCardResponse;
import ua.lormelor.common.models.IpayPayResponse;
import ua.lormelor.common.models.PaymentCardResponse;
import ua.lormelor.common.models.PromoCodeResponse;
import ua.lormelor.common.models.plans.OrderResponse;
import ua.lormelor.common.models.plans.PlansResponse;
import ua.lormelor.common.network.LormeLorApi;
import ua.lormelor.common.network.VodApi;

/**
 * Static facade over the legacy callback API (LormeLorApi) for the screens that still call it, and
 * a VodApi for code outside Dagger. Built as app/di/NetworkModule.kt builds its clients: same
 * hosts, timeouts and Gson naming, with the default and auth headers.
 */
public final class ApiClient {

    /**
     * This field is declared before api and vodApi because static fields initialize in textual
     * order and retrofit() reads it; placed below them, it would still be null when handed to the
     * Retrofit builder. Both APIs share this client, so its timeouts (20 s connect and read, 30 s
     * write) and its two interceptors, run in the order added, apply to every request.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new DefaultHeadersInterceptor())
            .addInterceptor(new AuthHeadersInterceptor())
            .build();

    /**
     * The API base is read from Hosts once, when the class initializes; this instance keeps that
     * base for its whole life.
     */
    private static final LormeLorApi api = retrofit(Hosts.getApiBase()).create(LormeLorApi.class);

    /**
     * Built the same way as api but on the VOD base; reading this field directly or calling
     * getVodApi gives the same instance.
     */
    public static final VodApi vodApi = retrofit(Hosts.getVodBase()).create(VodApi.class);

    private ApiClient() {
    }

    /**
     * Each call makes a new Retrofit over the shared client. baseUrl() rejects a base whose path
     * does not end in a slash, which would fail class initialization. LOWER_CASE_WITH_UNDERSCORES
     * maps a Java field such as priceId to the JSON key price_id. The Handler::post executor only
     * affects callbacks of enqueued calls; a Call run with execute() stays on the calling thread.
     */
    private static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create()))
                .client(client)
                // callers update views and LiveData in their callbacks: deliver them on the main thread
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Returns the same instance as the public vodApi field.
     */
    public static VodApi getVodApi() {
        return vodApi;
    }

    // play

    /** The CAS play request of a stream URL (full URL, it replaces the base). */
    public static retrofit2.Call<ua.lormelor.common.models.CasResponse> getCasPlay(String url) {
        // The Call is returned unstarted, so the caller chooses execute() or enqueue(). execute()
        // blocks, which Android forbids on the main thread, while enqueue() delivers its result on
        // the main thread through the callback executor.
        return api.getCasPlay(url);
    }

    /** The CAS keep-alive request sent while a stream plays. */
    public static retrofit2.Call<Void> getCasTick(String url) {
        return api.getCasTick(url);
    }

    // auth

    public static void getLogin(Map<String, String> data, Callback<Map<String, String>> callback) {
        // Like every enqueue wrapper below, this creates a new Call on each invocation, since a
        // Retrofit Call can run only once. HTTP error statuses still reach onResponse, with
        // isSuccessful() false, while onFailure receives I/O and conversion errors.
        api.getLogin(data).enqueue(callback);
    }

    public static void getEmailRegister(Map<String, String> data, Callback<Map<String, String>> callback) {
        api.getEmailRegister(data).enqueue(callback);
    }

    public static void getRegisterPhone(Map<String, String> data, Callback<Void> callback) {
        api.getRegisterPhone(data).enqueue(callback);
    }

    public static void confirmPhone(Map<String, String> data, Callback<Map<String, String>> callback) {
        api.confirmPhone(data).enqueue(callback);
    }

    public static void getPhonePasswordReset(Map<String, String> data, Callback<Void> callback) {
        api.getPhonePasswordReset(data).enqueue(callback);
    }

    public static void getEmailPasswordReset(Map<String, String> data, Callback<Void> callback) {
        api.getEmailPasswordReset(data).enqueue(callback);
    }

    public static void getPhonePasswordNew(Map<String, String> data, Callback<Void> callback) {
        api.getPhonePasswordNew(data).enqueue(callback);
    }

    public static void getPasswordNew(Map<String, String> data, Callback<Void> callback) {
        api.getPasswordNew(data).enqueue(callback);
    }

    public static void postFirebaseToken(Map<String, String> token, Callback<Map<String, String>> callback) {
        api.postFirebaseToken(token).enqueue(callback);
    }

    /**
     * The caller builds the RequestBody, including its media type.
     */
    public static void postCode(RequestBody key, Callback<Map<String, String>> callback) {
        api.postCode(key).enqueue(callback);
    }

    // devices

    public static void getDevices(Callback<DeviceResponse> callback) {
        api.getDevices().enqueue(callback);
    }

    public static void delDevice(String uuid, Callback<Void> callback) {
        api.delDevice(uuid).enqueue(callback);
    }

    // cards and subscriptions

    public static void addCard(String alias, Callback<ResponseBody> callback) {
        api.addCard(alias).enqueue(callback);
    }

    public static void deletePaymentCard(String alias, Callback<Void> callback) {
        api.delPaymentCard(alias).enqueue(callback);
    }

    public static void getPaymentCards(Callback<PaymentCardResponse> callback) {
        api.getPaymentCards().enqueue(callback);
    }

    public static void deleteSubscription(int subscriptionId, Callback<Void> callback) {
        api.deleteSubscription(subscriptionId).enqueue(callback);
    }

    public static void addIpayCard(Callback<IpayAddCardResponse> callback) {
        api.addIpayCard().enqueue(callback);
    }

    public static void deleteIpayCard(String alias, Callback<ResponseBody> callback) {
        api.delIpayCard(alias).enqueue(callback);
    }

    public static void getIpayCheck(Callback<ResponseBody> callback) {
        api.getIpayCheck().enqueue(callback);
    }

    public static void postIpayOtpVerification(String cardData, Callback<ResponseBody> callback) {
        api.postIpayOTPVerification(cardData).enqueue(callback);
    }

    public static void getIpayPay(int orderId, String alias, Callback<IpayPayResponse> callback) {
        api.getIpayPay(orderId, alias).enqueue(callback);
    }

    // plans and orders

    public static void getPlans(Callback<PlansResponse> callback) {
        api.getPlans().enqueue(callback);
    }

    public static void getPlansForSubscription(int subscriptionId, Callback<PlansResponse> callback) {
        api.getPlansForSubscription(subscriptionId).enqueue(callback);
    }

    public static void putOrder(int priceId, Callback<OrderResponse> callback) {
        api.putOrder(priceId).enqueue(callback);
    }

    public static void putCardOrder(int priceId, String alias, Callback<OrderResponse> callback) {
        api.putCardOrder(priceId, alias).enqueue(callback);
    }

    public static void putSubscriptionOrder(int subscriptionId, int priceId, String alias, Callback<OrderResponse> callback) {
        api.putSubscriptionOrder(subscriptionId, priceId, alias).enqueue(callback);
    }

    public static void payWithCard(int orderId, String alias, Callback<Void> callback) {
        api.payWithCard(orderId, alias).enqueue(callback);
    }

    public static void getCostCalculation(int subscriptionId, int priceId, Callback<CostCalculationResponse> callback) {
        api.getCostCalculation(subscriptionId, priceId).enqueue(callback);
    }

    // promo codes

    public static void postPromoCode(String code, Callback<PromoCodeResponse> callback) {
        api.postPromoCode(code).enqueue(callback);
    }

    public static void postReferrersCode(String code, Callback<DataResponse<String>> callback) {
        api.postRefferersCode(code).enqueue(callback);
    }

    // tvod
    /**
     * The page where a TVOD order (created by PUT order/tvod/{movie_id}/{price_id}) is paid in the
     * browser.
     */
    public static String getTvodPayUrl(long movieId, int orderId) {
        // The API base is read from Hosts again on each call, unlike api, which fixed its base
        // when the class initialized. The same base passed Retrofit's baseUrl check, which
        // requires a trailing slash, so no separator is added: movieId 42 and orderId 7 give the
        // base followed by "order/tvod/42/7/pay". Both ids are numbers, so no URL encoding is
        // needed.
        return Hosts.getApiBase() + "order/tvod/" + movieId + "/" + orderId + "/pay";
    }
}
