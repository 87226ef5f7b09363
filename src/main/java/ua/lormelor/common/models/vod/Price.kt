/*
 * Describes one purchase option parsed by Gson: its sku comes from the key google_id, and its
 * order ties a movie id to a price id. Every other field arrives from JSON. The exception is
 * priceGoogle, which stays null until setGooglePrice is called with a micros amount.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("descr") val descr: String,
    @SerializedName("period") val period: Int?,
    @SerializedName("price") val price: String,
    @SerializedName("special") val special: String?,
    @SerializedName("currency") var currency: String,
    @SerializedName("quality") val quality: String,
    @SerializedName("bitrate") val bitrate: Int,
    @SerializedName("google_id") val sku: String?,
    @SerializedName("order") val order: PriceOrder,
    @SerializedName("can_buy") val canBuy: Boolean?
) {
    /**
     * Only setGooglePrice can write this field, so callers can read it but cannot assign it.
     */
    var priceGoogle: String? = null
        private set

    // Converts a price given in micros into a two-decimal string with a dot separator
    fun setGooglePrice(microsPrice: Long) {
        // Integer division by 10000 drops sub-cent micros before scaling, so 69_990_000 becomes
        // 6999 and then 69.99.
        val price = (microsPrice / 10000).toInt().toFloat() / 100
        // String.format uses the default locale, which may print a comma, so the replace forces a
        // dot.
        priceGoogle = String.format("%.02f", price).replace(",", ".")
    }

    companion object {
        const val TYPE_TVOD = "tvod"
        const val TYPE_DTO = "dto"

        /**
         * Builds a fixed tvod HD price in UAH that can be bought and has no sku.
         */
        fun getMock(): Price = Price(
            TYPE_TVOD,
            "HD",
            "Висока якість зображення, ідеально для перегляду на великих екранах.\r\nПісля початку перегляду фільм буде доступний 2 дні.\r\nПочати перегляд ви зможете протягом 30 днів після оплати.",
            2,
            "69",
            "63",
            "UAH",
            "HD",
            1080,
            null,
            PriceOrder(10L, 10),
            true
        )
    }
}
