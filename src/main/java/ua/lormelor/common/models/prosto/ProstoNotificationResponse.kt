/*
 * Pairs the unread count with a single notification object read from the data key.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName

data class ProstoNotificationResponse(
    @SerializedName("unread") val unread: Int,
    @SerializedName("data") val data: ProstoNotification,
)
