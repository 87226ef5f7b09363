/*
 * Gson model that holds labels, a nested BadgesDelivery, and an optional price and period.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only available is a var, so callers can change it after parsing while the other fields stay
 * fixed.
 */
data class VideoBadges (
    @SerializedName("available")
    var available: Boolean,
    @SerializedName("label")
    val label: List<String>,
    @SerializedName("delivery")
    val delivery: BadgesDelivery,
    @SerializedName("price")
    val price: String?,
    @SerializedName("period")
    val period: Date?,
)
