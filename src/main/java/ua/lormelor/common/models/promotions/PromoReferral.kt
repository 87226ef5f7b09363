/*
 * Maps one referral record from JSON. Gson matches each field by its SerializedName key, so Kotlin
 * property spellings don't affect parsing, and createdAt stays an unparsed string.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

data class PromoReferral(
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("referrer_amount") val reffererAmount: Int,
    @field:SerializedName("referral_id") val refferalId: Long,
    @field:SerializedName("referral_amount") val refferalAmount: Int,
    @field:SerializedName("text") val text: String?
)
