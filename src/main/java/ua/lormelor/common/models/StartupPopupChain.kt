/*
 * Groups a list of StartupPopup entries under one section string.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class StartupPopupChain(
    @SerializedName("section") val section: String,
    @SerializedName("popups") val popups: List<StartupPopup>
)
