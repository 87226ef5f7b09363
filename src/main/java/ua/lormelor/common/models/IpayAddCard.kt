/*
 * Holds the string under the response JSON key of an add-card reply.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class IpayAddCard(
    @SerializedName("response")
    val response: String
)
