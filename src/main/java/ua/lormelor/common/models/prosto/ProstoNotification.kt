/*
 * Describes one notification with a required header and body; the image and the nested
 * link-and-title action may be null.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName

data class ProstoNotification(
    @SerializedName("header") val header: String,
    @SerializedName("body") val body: String,
    @SerializedName("image") val image: String?,
    @SerializedName("action") val action: ProstoNotificationAction?,
)
