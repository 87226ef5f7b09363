/*
 * Holds the StartupPopupChain list read from the JSON "data" key.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class StartupPopupsChainsResponse(
    @SerializedName("data") val data: List<StartupPopupChain>
)
