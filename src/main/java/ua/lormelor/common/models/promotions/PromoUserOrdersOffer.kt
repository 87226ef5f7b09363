/*
 * Holds one promo offer a user has obtained as a data class that Gson fills from JSON. Its
 * companion also builds instances in code from fixed literals. getMock makes one such object, and
 * getMockList calls it repeatedly to fill a list. Neither function reads shared state, so every
 * call returns new objects that are equal to each other.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

/**
 * Promo offer a user has obtained, read from JSON whose keys are given by the SerializedName annotations.
 * Every field is non-null, so the payload must carry all of them.
 */
data class PromoUserOrdersOffer(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("text_after_buy")
    val textAfterBuy: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("img_path")
    val image: String,
    @SerializedName("available_amount")
    val availableAmount: Int,
    @SerializedName("condition")
    val condition: String,
    @SerializedName("text")
    val text: String,
) {
    /**
     * The factory functions sit in the companion so callers can reach them through the type
     * without an existing instance.
     */
    companion object {
        /**
         * Each call constructs a new object from the same literals, so results are equal under
         * data-class equals yet are distinct references; availableAmount is 0 here.
         */
        fun getMock(): PromoUserOrdersOffer = PromoUserOrdersOffer(
            code = "FGTR12WW1",
            title = "Подарунок 30% знижка - Одноразовий код доступно необмежено покупок",
            textAfterBuy = "Для того, щоб активувати код, прийдіть у будь-який спортзал мережі Тетрогід і покажіть цей код адміністратору.",
            date = "2023-09-07T14:18:08.000000Z",
            image = "https://static.streaming.example/images/kjhdjkfhwkdhwiuyi32u4yiu34huhuh4y37/N5XT9TvT2OhFjSXimKmfyEzoaOIY1Of03KqD0fhW.jpg",
            availableAmount = 0,
            condition = "Тут можуть бути детальні умови акції від партнера. Це необов&amp;amp;amp;amp;amp;amp;amp;amp;amp;amp;amp;amp;#039;язкове поле. Наприклад, отримуючи промокод, ви погоджуєтесь з тим, що ми вам нічого не гарантуємо в цьому житті.",
            text = "<p>Тест опису подарунка. Ви купите код та отримаєте супер знижку 30% на щось. Опис має бути довгим напевно.</p>"
        )

        fun getMockList(): List<PromoUserOrdersOffer> {
            return buildList {
                // Five calls to getMock give a read-only list of five equal but separate objects,
                // and changing this count changes the list size directly.
                repeat(5) {
                    add(getMock())
                }
            }
        }
    }
}
