/*
 * Envelope that unwraps the JSON "data" array into payment cards.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class PaymentCardResponse(
    @SerializedName("data")
    val data: List<PaymentCard>
)
