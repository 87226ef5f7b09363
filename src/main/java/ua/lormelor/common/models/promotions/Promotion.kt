/*
 * Holds one promotion parsed from JSON by Gson. Each property is bound to a snake_case key through
 * @SerializedName, so a Kotlin property can be renamed without changing the JSON it reads. Only
 * id, alias, title and buttonName are declared non-nullable; every other field may be null when
 * its key is absent or null.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("id") val id: Int,
    @SerializedName("alias") val alias: String,
    @SerializedName("title") val title: String,
    @SerializedName("short_title") val shortTitle: String?,
    @SerializedName("button_name") val buttonName: String,
    @SerializedName("action") val action: String?,
    @SerializedName("action_button_name") val actionButton: String?,
    @SerializedName("condition") val condition: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("img_path") val image: String?,
) {
    companion object {
        /**
         * Builds a fixed sample with id 0 and every nullable field filled, so it never exercises
         * the null branches of code that reads a Promotion.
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
