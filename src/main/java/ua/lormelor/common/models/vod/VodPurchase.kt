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
         * Builds a fixed sample with two copies of Price.mock under card and no google play
         * option.
         */
        fun getMock(): VodPurchase {
            return VodPurchase(
                card = Payment(name = "Card" , list = listOf(Price.mock, Price.mock,)),
                googlePlay = null,
            )
        }
    }
}
