package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName annotation; the Kotlin name can change
 * freely.
 */
data class QrCode (
    @SerializedName("code") val code: String,
    @SerializedName("ttl") val ttl: Long,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("key") val key: String
)
