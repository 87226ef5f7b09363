/*
 * Describes a plan offered for bonus purchase. It wraps a Plan together with headline prices,
 * PromoBonusPrice options for each period, and an optional Subscription. fullPrice adds priceBonus
 * and priceUah, so the mock's 10 and 10 give 20.
 */
package ua.lormelor.common.models.promotions

import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.common.models.vod.PlanVod

data class PromoBonusPlan(
    val id: Int,
    val name: String,
    val splash: String,
    val priceBonus: Int,
    val priceUah: Int,
    val singlePrice: Boolean,
    val plan: Plan,
    val prices: List<PromoBonusPrice>,
    val subscription: Subscription?,
    val canBuy: Boolean,
    val channelsCount: String,
    val videoCount: String
) {
    /**
     * This is computed on each read rather than stored, so it always follows the two price fields.
     */
    val fullPrice: Int
        get() = priceBonus + priceUah

    companion object {
        /**
         * Each read builds a new sample with no price options and no subscription. Its Plan
         * arguments are positional, so they must follow Plan's constructor order.
         */
        val mock: PromoBonusPlan
            get() =
                PromoBonusPlan(
                    0,
                    "Plan name",
                    "",
                    10,
                    10,
                    false,
                    Plan(
                        0,
                        "Plan",
                        "Subtitle",
                        "Description",
                        true,
                        "Button",
                        ArrayList(),
                        ArrayList(),
                        "footer",
                        0,
                        "100 uah",
                        "",
                        "100+",
                        "100+",
                        "1000+",
                        "",
                        PlanVod("Plan Vod", ""),
                        "Benefits",
                        ""
                    ),
                    emptyList(),
                    null,
                    true,
                    "100+",
                    "1000+"
                )
    }
}
