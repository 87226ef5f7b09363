/*
 * Holds TopCategory entries from "data"; the list may be null.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class TopCategoriesResponse (
    @SerializedName("data") val data: List<TopCategory>?
)
