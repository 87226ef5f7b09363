/*
 * Describes the filter options one category offers, parsed by Gson from the JSON keys named in
 * each annotation.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key leaves it null; year holds bare numbers, not key-title
 * pairs.
 */
data class FilterAvailable(
    @SerializedName("genre") val genre: List<FilterValue>?,
    @SerializedName("country") val country: List<FilterValue>?,
    @SerializedName("year") val year: List<Int>?,
    @SerializedName("audio") val audio: List<FilterValue>?,
    @SerializedName("subtitle") val subtitle: List<FilterValue>?,
    @SerializedName("typhlo") val typhlo: FilterValueAvailable?,
    @SerializedName("sign") val sign: FilterValueAvailable?,
    @SerializedName("adult") val adult: FilterValueAvailable?,
    @SerializedName("sorting") val sorting: FilterSorting?
)
