/*
 * Holds the StartupPopup list read from the JSON "data" key.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class StartupPopupResponse (
    @SerializedName("data") val data: List<StartupPopup>
)
