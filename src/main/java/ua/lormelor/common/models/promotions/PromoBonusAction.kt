/*
 * Describes a bonus action read through Gson and reads its text value in two ways: isPlan is true
 * when the value contains a percent sign, and getVal pulls out the number. getMock and mockList
 * build sample data.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

data class PromoBonusAction(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("note") val note: String?,
    @SerializedName("value") val value: String,
    @SerializedName("order") val order: Int,
    @SerializedName("alias") val alias: String,
    @SerializedName("area") val area: String,
    @SerializedName("is_referral") val isReferral: Int
) {

    companion object {
        fun getMock(actionVal: String = "20") = PromoBonusAction(
            8,
            "Пакет Максимальний+",
            "від вартості",
            actionVal,
            1,
            "buy_subscription_max_p",
            "any",
            0
        )

        val mockList: List<PromoBonusAction>
            get() {
                return buildList { repeat(5) { add(getMock()) } }
            }
    }

    val isPlan: Boolean
        get() = value.contains("%")

    /**
     * Keeps only digit characters and parses them, so "20%" gives 20 and "1.5" gives 15. A value
     * with no digits, or with more digits than an Int holds, throws NumberFormatException.
     */
    fun getVal() = run {
        val strBuilder = StringBuilder()
        for (ch in value) {
            if (ch.isDigit()) strBuilder.append(ch)
        }
        strBuilder.toString().toInt()
    }
}
