/*
 * Holds one support contact as a type string paired with its value.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName

data class SupportContact(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String,
)
