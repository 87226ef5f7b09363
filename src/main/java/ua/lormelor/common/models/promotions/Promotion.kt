package ua.lormelor.common.models.promotions

import gf.c_2

data class Promotion(
    @c_2("id") val id: Int,
    @c_2("alias") val alias: String,
    @c_2("title") val title: String,
    @c_2("short_title") val shortTitle: String?,
    @c_2("button_name") val buttonName: String,
    @c_2("action") val action: String?,
    @c_2("action_button_name") val actionButton: String?,
    @c_2("condition") val condition: String?,
    @c_2("description") val description: String?,
    @c_2("img_path") val image: String?,
) {
    companion object {
        /**
         * Fixed sample with every field filled, including optional ones, so layouts can be
         * exercised without a server response.
         */
        fun mock() = Promotion(
            0,
            "maximumplus99",
            "Пакет Максимальний+ за 99 грн/міс",
            "Short title",
            "Підключити",
            "Action",
            "Action Button",
            "Conditional",
            "Description Description Description Description Description Description",
            "https://static.media.example/images/kjhdjkfhwkdhwiuyi32u4yiu34huhuh4y37/nHFa8wfXg0lFk6rPE9jmGcdTLm6oaNn6SpZ1ldaY.jpg",
        )
    }
}
