/*
 * Declares the app's HTTP API as a Retrofit service interface, covering sign-in and password
 * recovery, startup settings, banners, programs and playlists, card payments through two gateways,
 * plans and subscriptions, favorites, devices and startup popups. Retrofit builds the
 * implementation at runtime, and each method returns a Call that the caller must execute or
 * enqueue before any request is sent. Relative paths resolve against the Retrofit base URL.
 * Methods returning Call<Void> ignore the response body, so their callers go by the HTTP status
 * alone.
 */
package ua.lormelor.common.network;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

import ua.lormelor.common.models.CasResponse;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.CostCalculationResponse;
import ua.lormelor.common.models.DataResponse;
import ua.lormelor.common.models.DeviceResponse;
import ua.lormelor.common.models.IpayAddCardResponse;
import ua.lormelor.common.models.IpayPayResponse;
import ua.lormelor.common.models.LitePrograms;
import ua.lormelor.common.models.PaymentCardResponse;
import ua.lormelor.common.models.Programs;
import ua.lormelor.common.models.PromoCodeResponse;
import ua.lormelor.common.models.QrCodeResponse;
import ua.lormelor.common.models.SettingsResponse;
import ua.lormelor.common.models.StartupPopupResponse;
import ua.lormelor.common.models.StartupPopupsChainsResponse;
import ua.lormelor.common.models.TopBanners;
import ua.lormelor.common.models.TopCategoriesResponse;
import ua.lormelor.common.models.TopChannels;
import ua.lormelor.common.models.TopPrograms;
import ua.lormelor.common.models.UserInfoResponse;
import ua.lormelor.common.models.plans.OrderResponse;
import ua.lormelor.common.models.plans.PlansResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface LormeLorApi {

    // auth

    @GET("auth/token/refresh")
    Call<Map<String, String>> getRefreshToken();

    /**
     * A Map body is serialized by the Retrofit converter into a JSON object, so each key becomes a
     * field in the request.
     */
    @POST("auth/email/password/reset")
    Call<Void> getEmailPasswordReset(@Body Map<String, String> data);

    /**
     * The reply is read as a flat map of string values, so a nested or non-string field in the
     * JSON would not fit this type.
     */
    @POST("auth/email/register")
    Call<Map<String, String>> getEmailRegister(@Body Map<String, String> data);

    @POST("auth/register")
    Call<Void> getRegisterPhone(@Body Map<String, String> data);

    @POST("auth/phone/register/resend")
    Call<Void> resendCode(@Body Map<String, String> data);

    @POST("auth/phone/register/confirm")
    Call<Map<String, String>> confirmPhone(@Body Map<String, String> data);

    @POST("auth/phone/password/reset")
    Call<Void> getPhonePasswordReset(@Body Map<String, String> data);

    @POST("auth/phone/password/reset/confirm")
    Call<Map<String, String>> resetConfirmPhone(@Body Map<String, String> data);

    @POST("auth/email/password/new")
    Call<Void> getPasswordNew(@Body Map<String, String> data);

    @POST("auth/phone/password/new")
    Call<Void> getPhonePasswordNew(@Body Map<String, String> data);

    @POST("auth/login")
    Call<Map<String, String>> getLogin(@Body Map<String, String> data);

    /**
     * A RequestBody bypasses the converter and is sent exactly as built, with the media type the
     * caller gave it.
     */
    @POST("auth/code/confirm")
    Call<Map<String, String>> postCode(@Body RequestBody key);

    /**
     * The leading slash makes this path resolve against the host root, so any path segments in the
     * base URL are dropped for this call.
     */
    @GET("/auth/code/new")
    Call<QrCodeResponse> getCode();

    /**
     * The code fills the path segment, and the key travels as a multipart form-data part named
     * "key".
     */
    @Multipart
    @POST("auth/code/{code}/login")
    Call<Map<String, String>> getCodeTokin(@Path("code") String code, @Part("key") RequestBody key);

    @POST("auth/firebase/login/jwt")
    Call<Map<String, String>> postFirebaseToken(@Body Map<String, String> token);

    /**
     * Both provider and token are inserted as URL-encoded path segments; the sibling below sends
     * an authorization code in place of a token.
     */
    @GET("auth/{provider}/callback/token/{token}")
    Call<Map<String, String>> getOAuthCallback(@Path("provider") String provider, @Path("token") String token);

    @GET("auth/{provider}/callback/authcode/{code}")
    Call<Map<String, String>> getOAuthCodeCallback(@Path("provider") String provider, @Path("code") String code);

    /**
     * The numeric user id becomes the last path segment.
     */
    @GET("auth/logout/{user_id}")
    Call<Void> logout(@Path("user_id") int user_id);

    // main

    @GET("start")
    @Headers("Connection: close")
    Call<SettingsResponse> getSettings();

    @GET("banners/top")
    @Headers("Content-Type: application/json")
    Call<TopBanners> getTopBanners();

    /**
     * Same response type as the general banner list, narrowed to a single module id.
     */
    @GET("banners/vod/{module_id}")
    Call<TopBanners> getTopBannersForVod(@Path("module_id") int module_id);

    /**
     * The set is sent as a JSON array of channel ids, in the set's iteration order.
     */
    @POST("program/top")
    Call<TopPrograms> getTopPrograms(@Body Set<Integer> channeldIds);

    @Headers("Content-Type: application/json")
    @POST("playlist/top")
    Call<TopChannels> getTopPlaylist(@Body Set<Integer> favorittes);

    @Headers("Content-Type: application/json")
    @POST("playlist/categories/top")
    Call<TopCategoriesResponse> getTopCaterories(@Body Set<Integer> favorittes);

    @GET("program/full/{channel}")
    Call<Programs> getFullPrograms(@Path("channel") int channelId);

    /**
     * The header marks the body as UTF-8 plain text, and the reply maps string keys to lists of
     * channels.
     */
    @Headers({"Content-Type: text/plain; charset=UTF-8"})
    @POST("playlist")
    Call<Map<String, ArrayList<Channel>>> getPlaylist(@Body String ydf);

    /**
     * Sends the alias as a URL-encoded form field; the raw ResponseBody must be closed by the
     * caller once read.
     */
    @FormUrlEncoded
    @POST("payment/portmone/cards")
    Call<ResponseBody> addCard(
            @Field("alias") String alias
    );

    @DELETE("payment/portmone/cards/{alias}")
    Call<Void> delPaymentCard(@Path("alias") String alias);

    @GET("payment/portmone/cards")
    Call<PaymentCardResponse> getPaymentCards();

    /**
     * Creates an order from a price and a card alias; payWithCard below takes an order number
     * together with the same kind of alias.
     */
    @PUT("payment/portmone/order/{price}/{alias}")
    Call<OrderResponse> putCardOrder(
            @Path("price") int price,
            @Path("alias") String alias
    );

    @GET("payment/portmone/pay/{order}/{alias}")
    Call<Void> payWithCard(
            @Path("order") int orderId,
            @Path("alias") String alias
    );

    /**
     * No request body is sent; the response type carries the result of adding the card.
     */
    @POST("payment/ipay/card")
    Call<IpayAddCardResponse> addIpayCard();

    @DELETE("payment/ipay/card/{alias}")
    Call<ResponseBody> delIpayCard(@Path("alias") String alias);

    @GET("payment/ipay/check")
    Call<ResponseBody> getIpayCheck();

    /**
     * The card data string is passed in the body as is, through whatever converter handles String.
     */
    @POST("payment/ipay/verification/otp")
    Call<ResponseBody> postIpayOTPVerification(@Body String cardData);

    @GET("payment/ipay/pay/{order}/{alias}")
    Call<IpayPayResponse> getIpayPay(
            @Path("order") int orderId,
            @Path("alias") String alias
    );

    /**
     * Purchase data from the platform store goes in the body for server-side validation.
     */
    @POST("payment/android/validate")
    Call<Void> postValidateAndroidIap(@Body String iapData);

    @GET("plans")
    Call<PlansResponse> getPlans();

    @PUT("favorite/{channel}")
    Call<Void> putChannelToFavorites(@Path("channel") int channelId);

    @DELETE("favorite/{channel}")
    Call<Void> deleteChannelFromFavorites(@Path("channel") int channelId);

    /**
     * Order matters to this endpoint, and the set's iteration order is what gets sent, so a
     * LinkedHashSet preserves the caller's sequence.
     */
    @POST("favorites/order")
    Call<Void> postFavoritesOrder(@Body Set<Integer> favoritesOrderList);

    @GET("user/info")
    Call<UserInfoResponse> getUserInfo();

    /**
     * The int argument fills the {price} placeholder despite its parameter name.
     */
    @PUT("order/{price}")
    Call<OrderResponse> putOrder(@Path("price") int id);

    @DELETE("user/devices/{uuid}")
    Call<Void> delDevice(@Path("uuid") String uuid);

    @GET("user/devices")
    Call<DeviceResponse> getDevices();

    @POST("program/lite")
    Call<LitePrograms> getLitePrograms(@Body Set<Integer> favorittes);

    @GET
    Call<CasResponse> getCasPlay(@Url String url);

    /**
     * Same dynamic URL mechanism as above, with the response body discarded.
     */
    @GET
    Call<Void> getCasTick(@Url String url);

    @POST("order/promo/{code}")
    Call<PromoCodeResponse> postPromoCode(@Path("code") String code);

    /**
     * Combines a JSON map body with the order number in the path.
     */
    @POST("order/{order}/emailpaymentlink")
    Call<Void> postEmailPayOrder(@Body Map<String, String> data, @Path("order") int orderId);

    @GET("user/subscription/{subscription_id}/plans")
    Call<PlansResponse> getPlansForSubscription(@Path("subscription_id") int subscription_id);

    /**
     * Path order is subscription id, then price id, then card alias.
     */
    @PUT("payment/portmone/{subscription_id}/{price_id}/{card_alias}")
    Call<OrderResponse> putSubscriptionOrder(
            @Path("subscription_id") int subscription_id,
            @Path("price_id") int price_id,
            @Path("card_alias") String card_alias);

    /**
     * Uses the same subscription and price pair as the order call above.
     */
    @GET("user/subscription/{subscription_id}/{price_id}/cost-calculation")
    Call<CostCalculationResponse> getCostCalculation(
            @Path("subscription_id") int subscription_id,
            @Path("price_id") int price_id);

    @DELETE("user/subscription/{subscription}")
    Call<Void> deleteSubscription(@Path("subscription") int subscriptionId);

    /**
     * The referral code goes in the path, and the reply wraps a string value in DataResponse.
     */
    @POST("user/referrers/{code}/bind")
    Call<DataResponse<String>> postRefferersCode(@Path("code") String code);

    @GET("popups")
    Call<StartupPopupResponse> getStartupPopup();

    /**
     * Records that the popup with this id was shown; the close call below records its dismissal.
     */
    @PUT("popups/{id}/view")
    Call<Void> putStartupPopup(@Path("id") int id);

    @PUT("popups/{id}/close")
    Call<Void> closeStartupPopup(@Path("id") int id);

    /**
     * Fetches popup chains separately from the single startup popup list.
     */
    @GET("popups/chains")
    Call<StartupPopupsChainsResponse> getStartupPopupsChains();
}
