/*
 * Generic Gson envelope in which T is the type of the payload under the data key.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * data and message are nullable, so callers must handle a response that has no payload.
 */
data class VodResponse<T> (
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: T?,
    @SerializedName("result")
    val result: String,
    @SerializedName("ttl")
    val ttl: Date
)
