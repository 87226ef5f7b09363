/*
 * One device record whose created_at and updated_at JSON keys map to the create and update Dates.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Device(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("created_at")
    val create: Date,

    @SerializedName("updated_at")
    val update: Date
)
