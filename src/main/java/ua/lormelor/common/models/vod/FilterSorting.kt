/*
 * Lists the sort and order choices offered, each as key-title pairs.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class FilterSorting(
    @SerializedName("sort") val sort: List<FilterValue>?,
    @SerializedName("order") val order: List<FilterValue>?
)
