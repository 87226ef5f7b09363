/*
 * Request body pairing a token and an entered value with an order id.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class IpayOtpVerificationBody(
    @SerializedName("token")
    val token: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("order_id")
    val orderId: String
)
