/*
 * Payment result holding a status and a message, plus a token and a url that may be null.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class IpayPay(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("token")
    val token: String?,
    @SerializedName("url")
    val url: String?
)
