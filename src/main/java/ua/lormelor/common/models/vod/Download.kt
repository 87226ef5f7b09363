/*
 * Gson model of download state: a permission flag, a status flag and an availability Date.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Download(
    @SerializedName("can")
    val can: Boolean,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("available")
    val available: Date
)
