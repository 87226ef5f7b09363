/*
 * One price option for a period; fullPrice sums both parts, so the mock gives 150.
 */
package ua.lormelor.common.models.promotions

data class PromoBonusPrice(
    val id: Int,
    val priceBonus: Int,
    val priceUah: Int,
    val period: String,
    val periodInMonth: Int
) {
    fun fullPrice() = priceBonus + priceUah

    companion object {
        val mock: PromoBonusPrice
            get() = PromoBonusPrice(0, 100, 50, "3 months", 3)
    }

}
