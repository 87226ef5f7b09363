/*
 * Top-level filter reply: categories and collections share one shape, alongside a numeric ttl
 * value.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class FilterResponse(
    @SerializedName("categories") val categories: List<FilterCategory>,
    @SerializedName("collections") val collections: List<FilterCategory>,
    @SerializedName("ttl") val ttl: Long
)
