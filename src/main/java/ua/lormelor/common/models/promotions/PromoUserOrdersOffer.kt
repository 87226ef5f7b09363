package ua.lormelor.common.models.promotions

import gf.c_2

/**
 * Promo offer a user has obtained, read from JSON whose keys are given by the c_2 annotations.
 * Every field is non-null, so the payload must carry all of them.
 */
data class PromoUserOrdersOffer(
    @c_2("code")
    val code: String,
    @c_2("title")
    val title: String,
    @c_2("text_after_buy")
    val textAfterBuy: String,
    @c_2("date")
    val date: String,
    @c_2("img_path")
    val image: String,
    @c_2("available_amount")
    val availableAmount: Int,
    @c_2("condition")
    val condition: String,
    @c_2("text")
    val text: String,
) {
    companion object {
        /**
         * Builds a fixed sample offer with availableAmount 0 and HTML markup in text, for previews
         * or tests without a server.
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

        /**
         * Returns five equal copies of getMock(), since data classes compare by value.
         */
        fun getMockList(): List<PromoUserOrdersOffer> {
            return buildList {
                repeat(5) {
                    add(getMock())
                }
            }
        }
    }
}
