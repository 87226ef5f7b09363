/*
 * Declares a Retrofit interface whose suspend methods each describe one HTTP call relative to the
 * client's base URL, so callers await them inside coroutines. Most methods return Response<...>,
 * leaving status checks and error-body reading to the caller, and most JSON payloads arrive inside
 * the DataResponse wrapper. A few methods declare no return type; for those, a non-2xx status
 * surfaces as an exception instead. Purchase endpoints come in bonus and card variants that share
 * a path prefix, and several device calls have overloads with and without an explicit
 * Authorization header.
 */
package ua.lormelor.common.remote

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

import ua.lormelor.common.models.AuthSmsSendResponse
import ua.lormelor.common.models.CasResponse
import ua.lormelor.common.models.CategoryResponse
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.DeviceResponse
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.PlaylistCollection
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.ProgramAdditional
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.models.StartupPopupChain
import ua.lormelor.common.models.TokenResponse
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.channel.FavoriteChannel
import ua.lormelor.common.models.channel.PlaylistChannel
import ua.lormelor.common.models.channel.RemoteChannel
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.promotions.BonusReport
import ua.lormelor.common.models.promotions.PromoBonusAction
import ua.lormelor.common.models.promotions.PromoOffer
import ua.lormelor.common.models.promotions.PromoOfferCodeResponse
import ua.lormelor.common.models.promotions.PromoReferral
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.common.models.promotions.Promotion

interface Api {

    /**
     * Takes no parameters or headers; the UserSettings payload arrives inside the DataResponse
     * wrapper.
     */
    @GET("start")
    suspend fun getSettings(
    ): Response<DataResponse<UserSettings>>

    /**
     * Retrofit omits a header whose value is null, so passing null makes this behave like the
     * overload below; a non-null value is sent as the Authorization header exactly as given.
     */
    @GET("user/devices")
    suspend fun getDevices(
            @Header("Authorization") domain: String?,
    ): Response<DeviceResponse>

    @GET("user/devices")
    suspend fun getDevices(
    ): Response<DeviceResponse>

    /**
     * Retrofit URL-encodes the uuid into one path segment, and a null domain drops the
     * Authorization header, as in getDevices.
     */
    @DELETE("user/devices/{uuid}")
    suspend fun delDevice(
            @Header("Authorization") domain: String?,
            @Path("uuid") uuid: String,
    ): Response<Unit>

    @DELETE("user/devices/{uuid}")
    suspend fun delDevice(
            @Path("uuid") uuid: String,
    ): Response<Unit>

    /**
     * The body is discarded into Unit, so the caller learns the outcome only from the status code.
     */
    @GET("auth/logout/{user_id}")
    suspend fun logout(
            @Path("user_id") userId: Int
    ): Response<Unit>

    // DELETE USER ACCOUNT

    @DELETE("user")
    suspend fun delUser(
    ): Response<Unit>

    // USER INFO
    @GET("user/info")
    suspend fun getUserInfo(
    ): Response<DataResponse<User>>

    // PROMO BONUS CODE
    @POST("user/referrers/{code}/bind")
    suspend fun postRefferersCode(
        @Path("code") code: String
    ): Response<DataResponse<String>>

    @GET("user/referrer/code")
    suspend fun getReffererCode(): Response<DataResponse<String>>

    @GET("user/bonus/report")
    suspend fun getBonusReport(): Response<DataResponse<BonusReport>>

    /**
     * Returns the raw body so the PDF bytes can be streamed or saved; the caller must close the
     * ResponseBody after reading it.
     */
    @GET("user/bonus/report/pdf")
    suspend fun getPromoReportPdf(): Response<ResponseBody>

    @GET("user/referrer/programs")
    suspend fun getUserReferrerPrograms(): Response<DataResponse<List<PromoUserReferrerProgram>>>

    /**
     * The data wrapper holds only Long values, unlike getReferrals, which returns full
     * PromoReferral objects.
     */
    @GET("user/referrer/programs/{program_id}/referrals")
    suspend fun getUserReferrals(@Path("program_id") id: Int): Response<DataResponse<List<Long>>>

    @GET("user/referrals")
    suspend fun getReferrals(): Response<DataResponse<List<PromoReferral>>>

    // PROMOTIONS

    @GET("promotions")
    suspend fun getPromotions(): Response<DataResponse<List<Promotion>>>

    @GET("promotions/{id}")
    suspend fun getPromotion(@Path("id") id: Int): Response<DataResponse<Promotion>>

    @GET("bonus-actions")
    suspend fun getBonusActions(): Response<DataResponse<List<PromoBonusAction>>>

    // OFFERS

    @GET("offers")
    suspend fun getPromoOffers(): Response<DataResponse<List<PromoOffer>>>

    @GET("offers/{id}")
    suspend fun getPromoOffer(@Path("id") promoOfferId: Int): Response<DataResponse<PromoOffer>>

    @GET("user/offers/orders")
    suspend fun getUserOffersOrders(): Response<DataResponse<List<PromoUserOrdersOffer>>>

    /**
     * Looked up by the user's offer order id, not by the offer id that getPromoOffer takes.
     */
    @GET("user/offers/orders/{user_offer_order}")
    suspend fun getPromoOfferWithCard(@Path("user_offer_order") userOrderOfferId: Int): Response<DataResponse<PromoOfferCodeResponse>>

    /**
     * card_alias is URL-encoded into the path, so an alias containing slashes or spaces still
     * forms a single segment.
     */
    @PUT("payment/bonus/offer/{order}/card/{card_alias}")
    suspend fun buyPromoOfferWithCard(@Path("order") promoOfferId: Int, @Path("card_alias") cardAlias: String): Response<OrderResponse>

    /**
     * The path template is the card variant's path without the card segment.
     */
    @PUT("payment/bonus/offer/{order}")
    suspend fun buyPromoOfferWithBonus(@Path("order") promoOfferId: Int): Response<DataResponse<PromoOfferCodeResponse>>

    /**
     * Returns OrderResponse without the DataResponse wrapper, and uses POST where the payment
     * calls above use PUT on the same path prefix.
     */
    @POST("payment/bonus/offer/{offer}")
    suspend fun getPromoOfferOrder(@Path("offer") offerId: Int): Response<OrderResponse>

    /**
     * Sent as an application/x-www-form-urlencoded body with a single email field; the order id
     * goes in the path.
     */
    @FormUrlEncoded
    @POST("user/offers/orders/{user_offer_order}/email")
    suspend fun sendOfferCodeToMail(
        @Path("user_offer_order") userOrderOfferId: Int,
        @Field("email") email: String
    ): Response<Unit>

    // passwords
    @POST("auth/sms/send")
    suspend fun postSmsSend(@Body map: Map<String, String>): Response<DataResponse<AuthSmsSendResponse>>

    /**
     * Both SMS calls send a free-form string map as the JSON body, so the compiler does not check
     * key names; this call answers with a TokenResponse, not a DataResponse.
     */
    @POST("auth/sms/confirm")
    suspend fun postSmsCodeConfirm(@Body map: Map<String, String>): Response<TokenResponse>

    /** Phone (or e-mail) and password sign-in: {phone, password} answers {token}. */
    @POST("auth/login")
    suspend fun postSmsRegister(@Body map: Map<String, String>): Response<TokenResponse>

    /**
     * Like the login call, a successful reset confirmation returns a TokenResponse.
     */
    @POST("auth/phone/password/reset/confirm")
    suspend fun postResetConfirmation(@Body map: Map<String, String>): Response<TokenResponse>

    // MESSAGE POPUPS

    @GET("popups")
    suspend fun getStartupPopup(): Response<DataResponse<List<StartupPopup>>>

    /**
     * Response<Void> has a null body on success, so only the status code carries the result.
     */
    @PUT("popups/{id}/view")
    suspend fun putStartupPopup(@Path("id") id: Int): Response<Void>

    // STARTUP POPUPS

    @GET("popups/chains")
    suspend fun getStartupPopupsChains(): Response<DataResponse<List<StartupPopupChain>>>

    @PUT("popups/{id}/close")
    suspend fun closeStartupPopup(@Path("id") id: Int): Response<Void>

    @GET("banners/top")
    suspend fun getTopBanners(): Response<DataResponse<List<TopBanner>>>

    /**
     * module_id picks which module's banners come back, in the same TopBanner shape that
     * getTopBanners returns.
     */
    @GET("banners/vod/{module_id}")
    suspend fun getTopBannersForVod(@Path("module_id") moduleId: Int): Response<DataResponse<List<TopBanner>>>

    // PAYMENT BONUS | BONUS

    @GET("plans")
    suspend fun getPlans(): Response<DataResponse<List<Plan>>>

    @GET("bonus/plans")
    suspend fun getPromoPlans(): Response<DataResponse<List<Plan>>>

    @FormUrlEncoded
    @POST("payment/bonus/order/{price_id}")
    suspend fun getPromoPlanOrder(
        @Path("price_id") promoPriceId: Int,
        @Field("card") card: String
    ): Response<OrderResponse>

    /**
     * The bonus and card variants differ only in the trailing /card segment, and both take the
     * same path value.
     */
    @PUT("payment/bonus/order/{order}")
    suspend fun buyPromoPlanWithBonus(
        @Path("order") orderPrice: Int
    ): Response<Unit>

    @PUT("payment/bonus/order/{order}/card")
    suspend fun buyPromoPlanWithCard(
        @Path("order") orderPrice: Int
    ): Response<Unit>

    // TVOD

    @PUT("order/tvod/{movie_id}/{price_id}")
    suspend fun putTvodOrder(
        @Path("movie_id") movieId: Long,
        @Path("price_id") priceId: Int
    ): Response<OrderResponse>

    // play

    @GET
    suspend fun getPlay(@Header("Authorization") auth: String, @Url url: String): Response<CasResponse>

    @GET
    suspend fun getResponse(@Url url: String): Response<ResponseBody>

    // PROGRAMS
    @GET("program/full/{channel_id}/{program_id}/additional")
    suspend fun getProgramAdd(
            @Path("channel_id") channelId: Int,
            @Path("program_id") programId: Long
    ): Response<DataResponse<ProgramAdditional>>

    @GET("program/full/big/{channel_id}")
    suspend fun getFullPrograms(@Path("channel_id") channelId: Int): Response<DataResponse<List<Program>>>

    /**
     * The channel ids travel as the request body, and the answer maps Int keys to lists of
     * programs.
     */
    @POST("program/lite")
    suspend fun getLitePrograms(@Body channels: List<Int>): Response<DataResponse<Map<Int, List<Program>>>>

    // CHANNELS
    @GET("channels")
    suspend fun getChannels(): Response<DataResponse<List<RemoteChannel>>>

    @GET("categories")
    suspend fun getCategories(): Response<DataResponse<List<CategoryResponse>>>

    // device/schemes

    @GET("device/schemes")
    suspend fun getSchemes(): Response<DataResponse<List<ColorScheme>>>

    @PUT("device/schemes/{id}")
    suspend fun putScheme(@Path("id") id: Int): Response<Unit>

    // favorites

    @GET("user/favorites")
    suspend fun getFavoriteChannels(): Response<DataResponse<List<FavoriteChannel>>>

    /**
     * With no return type, the call returns only on a 2xx response and throws an HttpException
     * otherwise, so callers need their own error handling.
     */
    @PUT("user/favorites/{channel}")
    suspend fun putChannelToFavorites(@Path("channel") channelId: Int)

    /**
     * Throws on a non-2xx status, in the same way as putChannelToFavorites.
     */
    @DELETE("user/favorites/{channel}")
    suspend fun deleteChannelFromFavorites(@Path("channel") channelId: Int)

    /**
     * Sends the whole id list as the body; nothing is returned, and a failed call throws.
     */
    @POST("user/favorites/order")
    suspend fun postFavoritesOrder(@Body channels: List<Int>)

    /**
     * Removes every favorite in one request and, like the other favorites calls, throws on
     * failure.
     */
    @DELETE("user/favorites")
    suspend fun clearFavoriteChannels()

    // playlist

    @POST("playlist/top")
    suspend fun getTopChannels(@Body channels: List<Int>): Response<DataResponse<List<Int>>>

    /**
     * The static header sets the Content-Type of the String body to UTF-8 plain text, while the
     * answer is still read as a DataResponse of PlaylistChannel.
     */
    @POST("playlist")
    @Headers("Content-Type: text/plain; charset=UTF-8")
    suspend fun getPlaylist(@Body body: String): Response<DataResponse<List<PlaylistChannel>>>

    @GET("playlist/collections")
    suspend fun getPlaylistCollections(): Response<DataResponse<List<PlaylistCollection>>>

    // payment

    @POST("payment/android/validate")
    suspend fun postValidateAndroidIap(@Body receipt: String): Response<Unit>

    /**
     * The receipt string is the request body, and success is judged from the status code alone.
     */
    @POST("payment/android/tvod/validate")
    suspend fun postValidate(@Body receipt: String): Response<Unit>

    // payment card

    @GET("payment/portmone/cards")
    suspend fun getCards(): Response<DataResponse<List<PaymentCard>>>

    @GET("payment/portmone/cards")
    suspend fun getPaymentCards(): Response<DataResponse<List<PaymentCard>>>

    /**
     * Form-encoded POST with one alias field; the answer stays an unparsed ResponseBody, which the
     * caller must close.
     */
    @FormUrlEncoded
    @POST("payment/portmone/cards")
    suspend fun addCard(@Field("alias") alias: String): Response<ResponseBody>

    // common

    @GET("auth/token/refresh")
    suspend fun getRefreshToken(): Response<Map<String, String>>
}
