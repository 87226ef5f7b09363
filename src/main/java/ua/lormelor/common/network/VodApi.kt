/*
 * Declares backend HTTP endpoints for main, history, collections, categories, search, favorites,
 * streams, downloads and orders as a Retrofit interface. Retrofit generates the implementation,
 * and each method sends one request on a path relative to the configured base URL. Nearly all
 * methods are suspend functions returning Response, which hands back non-2xx statuses instead of
 * throwing, so callers must check the status themselves. Many paths are declared twice with the
 * same query names, once parsing the body into VodResponse and once into DataResponse. Null query
 * arguments are left out of the URL, so optional filters are typed as nullable; the interface
 * keeps no state and needs no call order.
 */
package ua.lormelor.common.network

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import kotlin.Unit

import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.download.DownloadBitrates
import ua.lormelor.common.models.download.DownloadLink
import ua.lormelor.common.models.download.DownloadPutResponse
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.common.models.vod.Category
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.Digest
import ua.lormelor.common.models.vod.FilterResponse
import ua.lormelor.common.models.vod.MainCollections
import ua.lormelor.common.models.vod.Module
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.User
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos
import ua.lormelor.common.models.vod.VodResponse
import ua.lormelor.common.models.vod.VodSearch

interface VodApi {
    /**
     * Same path as getMain; only the body wrapper differs, VodResponse here versus DataResponse
     * there.
     */
    @GET("main")
    suspend fun main(): Response<VodResponse<MainCollections>>

    /**
     * list is non-null and always sent, while a null module is dropped from the query string.
     */
    @GET("history")
    suspend fun history(@Query("list") list: String,
                        @Query("module") module: Int?): Response<VodResponse<Videos>>

    /**
     * Every parameter defaults to null, so a bare call sends GET history with no query, and each
     * argument supplied adds one key.
     */
    @GET("history")
    suspend fun getHistory(@Query("list") list: String? = null,
                           @Query("module") module: Int? = null,
                           @Query("offset") offset: Int? = null,
                           @Query("limit") limit: Int? = null): Response<DataResponse<Videos>>

    @GET("main")
    suspend fun getMain(): Response<DataResponse<MainCollections>>

    /**
     * The six String filters are non-null and so always appear in the query, while typhlo and sign
     * are omitted when null; getCollection2 instead lets every filter be left out.
     */
    @GET("collection")
    suspend fun getCollection(@Query("id") id: Int, @Query("offset") offset: Int, @Query("limit") limit: Int,
                              @Query("sort") sort: String, @Query("genre") genre: String, @Query("country") country: String,
                              @Query("year") year: String, @Query("audio") audio: String,
                              @Query("subtitle") subtitle: String,
                              @Query("typhlo") typhlo: Int?, @Query("sign") sign: Int?): Response<VodResponse<Collection>>
    /**
     * Null defaults let callers pass only id, offset and limit; for example, setting sort and
     * leaving the rest null sends just id, offset, limit and sort.
     */
    @GET("collection")
    suspend fun getCollection2(@Query("id") id: Int, @Query("offset") offset: Int, @Query("limit") limit: Int,
                               @Query("sort") sort: String? = null, @Query("genre") genre: String? = null, @Query("country") country: String? = null,
                               @Query("year") year: String? = null, @Query("audio") audio: String? = null,
                               @Query("subtitle") subtitle: String? = null,
                               @Query("typhlo") typhlo: Int? = null, @Query("sign") sign: Int? = null): Response<DataResponse<Collection>>

    /**
     * Overload that selects the collection by slug instead of id; Kotlin picks it from the String
     * first argument.
     */
    @GET("collection")
    suspend fun getCollection2(@Query("slug") slug: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<DataResponse<Collection>>

    /**
     * Slug lookup parsed into VodResponse; it sends the same request as the slug overload of
     * getCollection2.
     */
    @GET("collection")
    suspend fun getCollection(@Query("slug") slug: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<VodResponse<Collection>>

    /**
     * As in getCollection, the six String filters are always sent, and only typhlo and sign can be
     * dropped.
     */
    @GET("category")
    suspend fun getCategory(@Query("id") id: Int, @Query("offset") offset: Int, @Query("limit") limit: Int,
                            @Query("sort") sort: String, @Query("genre") genre: String, @Query("country") country: String,
                            @Query("year") year: String, @Query("audio") audio: String,
                            @Query("subtitle") subtitle: String,
                            @Query("typhlo") typhlo: Int?, @Query("sign") sign: Int?): Response<VodResponse<Category>>

    /**
     * Every filter is nullable but has no default, so a caller must pass each one explicitly,
     * using null to leave it out of the query.
     */
    @GET("category")
    suspend fun getCategory2(@Query("id") id: Int, @Query("offset") offset: Int, @Query("limit") limit: Int,
                             @Query("sort") sort: String?, @Query("genre") genre: String?, @Query("country") country: String?,
                             @Query("year") year: String?, @Query("audio") audio: String?,
                             @Query("subtitle") subtitle: String?,
                             @Query("typhlo") typhlo: Int?, @Query("sign") sign: Int?): Response<DataResponse<Category>>

    /**
     * Not suspend: the returned Call sends nothing until execute or enqueue is called, and execute
     * blocks the calling thread.
     */
    @GET("search")
    fun searchSync(@Query("query") query: String,
                   @Query("offset") offset: Int,
                   @Query("limit") limit: Int): Call<VodResponse<VodSearch>>

    /**
     * Suspend form of searchSync; getSearchResult hits the same path but parses into DataResponse.
     */
    @GET("search")
    suspend fun search(@Query("query") query: String,
                       @Query("offset") offset: Int,
                       @Query("limit") limit: Int): Response<VodResponse<VodSearch>>

    @GET("filter")
    suspend fun getFilters(): Response<VodResponse<FilterResponse>>

    @GET("configuration")
    suspend fun getConfiguration(): Response<VodResponse<Configuration>>

    /**
     * PUT and DELETE on favorites take the same id and type pair; with Response<Void>, only the
     * status and headers are usable and the body is null.
     */
    @PUT("favorites")
    suspend fun putToFavorites(@Query("id") id: Long,
                               @Query("type") type: String): Response<Void>

    @DELETE("favorites")
    suspend fun delFromFavorites(@Query("id") id: Long,
                                 @Query("type") type: String): Response<Void>

    /**
     * putLike and putDislike address the same rating path with identical queries and differ only
     * in HTTP method, PUT versus DELETE.
     */
    @PUT("rating")
    suspend fun putLike(@Query("id") id: Long,
                        @Query("type") type: String): Response<Void>

    @DELETE("rating")
    suspend fun putDislike(@Query("id") id: Long,
                           @Query("type") type: String): Response<Void>

    @GET("user")
    suspend fun getUser(): Response<VodResponse<User>>

    @GET("people")
    suspend fun getPeople(@Query("id") id: Long): Response<VodResponse<People>>

    /**
     * Declared as Unit instead of Response, so the body is discarded and a non-2xx status is
     * thrown as an HttpException from the suspend call; a null catchup is left out of the query.
     */
    @GET("stats")
    suspend fun vodStats(@Query("id") id: Long,
                         @Query("duration") duration: Long,
                         @Query("catchup") catchup: Boolean?): Unit

    @GET("digest")
    suspend fun getDigest(@Query("id") id: Int): Response<VodResponse<Digest>>

    /**
     * type is mandatory here, whereas getFavorite supplies a default.
     */
    @GET("favorites")
    suspend fun getFavorites(@Query("type") type: String): Response<VodResponse<Videos>>

    /**
     * audio is non-null here and always sent; getStream2 makes it nullable so it can be omitted.
     */
    @GET("stream")
    suspend fun getStream(@Query("id") id: Long,
                          @Query("trailer") trailer: Boolean,
                          @Query("audio") audio: String): Response<VodResponse<Stream>>

    @GET("trailer")
    suspend fun getProgramTrailer(@Query("id") id: Long): Response<VodResponse<Stream>>

    @GET("program")
    suspend fun getProgram(@Query("id") id: Long): Response<VodResponse<Video>>

    @GET("episodes")
    suspend fun getSeriesSeason(@Query("id") id: Long): Response<VodResponse<SeriesSeason>>

    @GET("module")
    suspend fun getModule(@Query("id") id: Int): Response<VodResponse<Module>>

    @GET("video")
    suspend fun getVideo(@Query("id") id: Long): Response<VodResponse<Video>>

    /**
     * The order value replaces the {order} segment of the path, and the configured converter
     * serializes the map as the request body.
     */
    @POST("order/{order}/emailpaymentlink")
    suspend fun postEmailPayOrder(@Body body: Map<String, String>,
                                  @Path("order") order: Int): Response<Void>

    /**
     * The String is handed to the configured converter as the request body, so its wire format
     * depends on that converter.
     */
    @POST("payment/android/validate")
    suspend fun postValidateAndroidIap(@Body body: String): Response<Void>

    /**
     * price fills the path segment, so the request carries no query and no body.
     */
    @PUT("order/{price}")
    suspend fun putOrder(@Path("price") price: Int) : Response<OrderResponse>

    /**
     * Takes no paging arguments, unlike getHistory and getDownloads.
     */
    @GET("purchased")
    suspend fun getPurchased() : Response<DataResponse<Videos>>

    /**
     * Third declaration of GET search, parsing into DataResponse with the same query, offset and
     * limit parameters.
     */
    @GET("search")
    suspend fun getSearchResult(@Query("query") query: String,
                                @Query("offset") offset: Int,
                                @Query("limit") limit: Int) : Response<DataResponse<VodSearch>>

    @GET("video")
    suspend fun getVideo2(@Query("id") id: Long) : Response<DataResponse<Video>>

    @GET("digest")
    suspend fun getDigest2(@Query("id") id: Int): Response<DataResponse<Digest>>

    @GET("module")
    suspend fun getModule2(@Query("id") id: Int): Response<DataResponse<Module>>

    @GET("filter")
    suspend fun getFilters2(): Response<DataResponse<FilterResponse>>

    @GET("configuration")
    suspend fun getConfiguration2(): Response<DataResponse<Configuration>>

    @GET("episodes")
    suspend fun getSeriesSeason2(@Query("id") id: Long): Response<DataResponse<SeriesSeason>>

    /**
     * A null audio drops the parameter, unlike getStream, where it is required.
     */
    @GET("stream")
    suspend fun getStream2(@Query("id") id: Long,
                           @Query("trailer") trailer: Boolean,
                           @Query("audio") audio: String?): Response<DataResponse<Stream>>

    @GET("program")
    suspend fun getProgram2(@Query("id") id: Long) : Response<DataResponse<Video>>

    @GET("trailer")
    suspend fun getProgramTrailer2(@Query("id") id: Long): Response<DataResponse<Stream>>

    @GET("people")
    suspend fun getPerson(@Query("id") id: Long): Response<DataResponse<People>>

    /**
     * type defaults to the literal catalog, so a no-argument call still sends the type parameter.
     */
    @GET("favorites")
    suspend fun getFavorite(@Query("type") type: String = "catalog"): Response<DataResponse<Videos>>

    /**
     * Same GET download path as getDownloadBitrates; this variant adds bitrate and audio, each
     * sent only when non-null, and parses into DownloadLink.
     */
    @GET("download")
    suspend fun getDownloadLink(@Query("id") id: Long,
                                @Query("type") type: String,
                                @Query("bitrate") bitrate: Int?,
                                @Query("audio") audio: String?): Response<DataResponse<DownloadLink>>

    /**
     * Sends only id and type to the download path and parses the body as DownloadBitrates.
     */
    @GET("download")
    suspend fun getDownloadBitrates(@Query("id") id: Long,
                                    @Query("type") type: String): Response<DataResponse<DownloadBitrates>>

    /**
     * PUT and DELETE on download both address the item by the id query and parse a
     * DownloadPutResponse from the body.
     */
    @PUT("download")
    suspend fun putDownload(@Query("id") id: Long) : Response<DownloadPutResponse>

    @DELETE("download")
    suspend fun delDownload(@Query("id") id: Long) : Response<DownloadPutResponse>

    /**
     * Overload taking the id as a String; Kotlin resolves it by argument type, and the value is
     * written as the id query like the Long version.
     */
    @DELETE("download")
    suspend fun delDownload(@Query("id") id: String) : Response<DownloadPutResponse>

    /**
     * Both filters default to null, so calling with neither sends DELETE history with no query;
     * Response<Unit> keeps the status while discarding the body.
     */
    @DELETE("history")
    suspend fun delHistory(@Query("list") list: String? = null,
                           @Query("id") id: Long? = null) : Response<Unit>

    /**
     * offset and limit are required and sent as given; for example, offset 20 and limit 10 produce
     * offset=20&limit=10.
     */
    @GET("download")
    suspend fun getDownloads(@Query("offset") offset: Int,
                             @Query("limit") limit: Int) : Response<DataResponse<Videos>>
}
