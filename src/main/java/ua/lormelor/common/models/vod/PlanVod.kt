/*
 * Gson-mapped pair of nullable description and splash strings for a plan.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class PlanVod(
    @SerializedName("description") val description: String?,
    @SerializedName("splash") val splash: String?
)
