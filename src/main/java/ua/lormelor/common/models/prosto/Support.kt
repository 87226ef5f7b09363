/*
 * Groups support channels; site, facebook and the contacts list are each nullable, so a missing
 * key yields null rather than an empty value.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName

data class Support(
    @SerializedName("site") val site: String?,
    @SerializedName("facebook") val facebook: String?,
    @SerializedName("contacts") val contacts: List<SupportContact>?,
)
