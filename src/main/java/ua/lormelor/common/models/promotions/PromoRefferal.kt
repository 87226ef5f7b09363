package ua.lormelor.common.models.promotions

import java.util.Date

import re.c_2

/**
 * Each property binds to the JSON key named in its c_2 annotation, not its Kotlin name.
 */
data class PromoRefferal(

    @c_2("created_at")
    val createdAt: Date,

    @c_2("referrer_amount")
    val reffererAmount: Int,

    @c_2("referral_id")
    val refferalId: Long,

    @c_2("referral_amount")
    val refferalAmount: Int,

    @c_2("text")
    val text: String


)
