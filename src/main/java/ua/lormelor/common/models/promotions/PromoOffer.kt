/*
 * Models a promo offer that Gson fills from the JSON keys given in the annotations. Two price
 * parts are mutable properties outside the constructor that are set after parsing, and fullPrice
 * sums them on each read. A companion getter supplies a fixed sample offer.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

data class PromoOffer(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("alias") val alias: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("text") val text: String,
    @field:SerializedName("text_after_buy") val textAfterBuy: String?,
    @field:SerializedName("condition") val condition: String?,
    @field:SerializedName("img_path") val image: String,
    @field:SerializedName("price") val price: Int,
    @field:SerializedName("limit") val limit: Int?
) {
    /**
     * Declared in the body, so data-class equals, hashCode, toString and copy ignore it, and
     * copy() resets it to 0.
     */
    var priceBonus: Int = 0
    var priceUah: Int = 0

    /**
     * Not stored but recomputed on each read, so it follows later changes to either part; for
     * example, priceUah 40 and priceBonus 10 give 50.
     */
    val fullPrice: Int
        get() = priceUah + priceBonus

    companion object {
        /**
         * Because it is a getter, each access builds a new instance whose price parts start at 0.
         */
        val mock: PromoOffer
            get() = PromoOffer(
                1,
                "Test_partn_gift1",
                "Подарунок 30% знижка - Багаторазовий код доступна 1 покупка",
                "<p class=\"MsoNormal\"><span lang=\"RU\" style=\"mso-ansi-language: RU;\">Тест опису подарунка. Ви купите код та отримаєте супер знижку 30% на щось. Опис має бути довгим навмисно.</span></p>",
                "Для того, щоб активувати код, прийдіть у будь-який спортзал мережі Енергія і покажіть цей код адміністратору.",
                "Тут можуть бути детальні умови акції від партнера. Це необов&amp;amp;amp;#039;язкове поле. Наприклад, отримуючи промокод, ви погоджуєтесь з тим, що ми вам нічого не гарантуємо в цьому житті.",
                "https://static.media.example/images/kjhdjkfhwkdhwiuyi32u4yiu34huhuh4y37/ivtM0DWObwiwhKcsdQgYz2rAZzcqRD8PWvGeKUcf.jpg",
                50,
                1
            )
    }
}
