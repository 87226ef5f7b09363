/*
 * Holds a code and its text_after_buy message as non-null Gson-mapped fields, plus a fixed sample
 * instance.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

data class PromoOfferCodeResponse(
    @field:SerializedName("code") val code: String,
    @field:SerializedName("text_after_buy") val textAfterBuy: String
) {
    companion object {
        /**
         * Because it is a getter, each access creates a new instance.
         */
        val mock: PromoOfferCodeResponse
            get() = PromoOfferCodeResponse(
                "s0IVIEc0De",
                "Для того, щоб активувати код, прийдіть у будь-який спортзал мережі Енергія і покажіть цей код адміністратору."
            )
    }
}
