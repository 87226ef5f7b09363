/*
 * Generic envelope pairing a payload of type T with an optional ttl Date.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DataResponse<T>(
    @SerializedName("data")
    val data: T,

    @SerializedName("ttl")
    val ttl: Date? = null
)
