/*
 * Envelope whose data key holds the list of Device records.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class DeviceResponse(
    @SerializedName("data")
    val data: List<Device>
)
