/*
 * A yes-or-no filter option: an availability flag plus its title.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class FilterValueAvailable(
    @SerializedName("available") val available: Boolean,
    @SerializedName("title") val title: String
)
