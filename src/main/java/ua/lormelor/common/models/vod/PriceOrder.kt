/*
 * Links a movie id to a price id and is filled by Gson from JSON.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class PriceOrder(
    @SerializedName("movie_id") val movieId: Long,
    @SerializedName("price_id") val priceId: Int
)
