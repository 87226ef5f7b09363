/*
 * Gson reads a channel id and its order value from JSON.
 */
package ua.lormelor.common.models.channel

import com.google.gson.annotations.SerializedName

data class FavoriteChannel(
    @SerializedName("id") val id: Int,
    @SerializedName("order") val order: Int
)
