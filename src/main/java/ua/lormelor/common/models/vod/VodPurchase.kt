package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

/**
 * Either payment option may be null when that method is not offered.
 */
data class VodPurchase (
    @SerializedName("card")
    val card: Payment?,
    @SerializedName("google_play")
    val googlePlay: Payment?
) {
    companion object{
        /**
         * Builds a fixed sample with two copies of Price.getMock() under card and no google play
         * option.
         */
        fun getMock(): VodPurchase {
            return VodPurchase(
                card = Payment(title = "Card" , prices = listOf(Price.getMock(), Price.getMock(),)),
                googlePlay = null,
            )
        }
    }
}
