package ua.lormelor.common.models.promotions

import json.JsonName

/**
 * The JSON keys are spelled correctly; the property names are misspelled, so look up fields by
 * key.
 */
data class PromoReferral(
    @field:JsonName("created_at") val createdAt: String,
    @field:JsonName("referrer_amount") val reffererAmount: Int,
    @field:JsonName("referral_id") val refferalId: Long,
    @field:JsonName("referral_amount") val refferalAmount: Int,
    @field:JsonName("text") val text: String?
)
