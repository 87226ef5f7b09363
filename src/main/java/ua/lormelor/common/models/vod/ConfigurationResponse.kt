/*
 * Gson envelope around Configuration; its ttl is a Date, so parsing depends on the Gson date
 * format.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ConfigurationResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Configuration,
    @SerializedName("result")
    val result: String,
    @SerializedName("ttl")
    val ttl: Date
)
