/*
 * Gson-mapped holder of three nullable photo variants: big, original and small.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Photo(
    @SerializedName("big") val big: String?,
    @SerializedName("original") val original: String?,
    @SerializedName("small") val small: String?
)
