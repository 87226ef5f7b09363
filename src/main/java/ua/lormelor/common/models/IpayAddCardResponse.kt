/*
 * Envelope whose data key holds the IpayAddCard object.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class IpayAddCardResponse(
    @SerializedName("data")
    val data: IpayAddCard
)
