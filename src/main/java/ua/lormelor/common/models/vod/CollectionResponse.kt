/*
 * Gson envelope wrapping one Collection in data, with the result string and numeric code.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class CollectionResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Collection
)
