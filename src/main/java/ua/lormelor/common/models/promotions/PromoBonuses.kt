/*
 * Holds bonus plans and promo offers together as one value.
 */
package ua.lormelor.common.models.promotions

data class PromoBonuses(
    val plans: List<PromoBonusPlan>,
    val offers: List<PromoOffer>
)
