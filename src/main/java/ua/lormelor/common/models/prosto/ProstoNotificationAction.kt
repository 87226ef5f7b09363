/*
 * Gives a notification's action as a link paired with a title.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName

data class ProstoNotificationAction(
    @SerializedName("link") val link: String,
    @SerializedName("title") val title: String,
)
