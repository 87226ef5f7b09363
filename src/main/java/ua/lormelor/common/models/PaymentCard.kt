/*
 * Saved payment card whose locally set type picks the payment gateway.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName
import ua.lormelor.common.models.plans.PaymentGateway

data class PaymentCard(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("mask")
    val mask: String,
    @SerializedName("exp")
    val exp: String,
    @SerializedName("is_expired")
    val isExpired: Int?,
    @SerializedName("is_corporate")
    val isCorporate: Int?
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy.
     */
    var type: CardType = CardType.PORTMONE
    var active: Boolean = true

    /**
     * PORTMONE maps to WEB, and a new CardType needs its own branch here.
     */
    val paymentType: PaymentGateway.Type
        get() = when (type) {
            CardType.IPAY -> PaymentGateway.Type.IPAY
            CardType.PORTMONE -> PaymentGateway.Type.WEB
        }

    enum class CardType {
        PORTMONE, IPAY
    }
}
