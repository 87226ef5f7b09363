package ua.lormelor.common.models.promotions

import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key named in its SerializedName annotation, not its Kotlin name.
 */
data class PromoRefferal(

    @SerializedName("created_at")
    val createdAt: Date,

    @SerializedName("referrer_amount")
    val reffererAmount: Int,

    @SerializedName("referral_id")
    val refferalId: Long,

    @SerializedName("referral_amount")
    val refferalAmount: Int,

    @SerializedName("text")
    val text: String


)
