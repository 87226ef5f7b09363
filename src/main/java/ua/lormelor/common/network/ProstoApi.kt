/*
 * Retrofit endpoints for notifications: a suspend GET fetches the next one and a suspend DELETE
 * clears them, returning no body.
 */
package ua.lormelor.common.network

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET

import ua.lormelor.common.models.prosto.ProstoNotificationResponse

interface ProstoApi {
    @GET("notifications/next")
    suspend fun getNotification(): Response<ProstoNotificationResponse>

    @DELETE("notifications")
    suspend fun delNotifications(): Response<Void>
}
