package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

/**
 * id has no SerializedName annotation, so it is not bound to a JSON key the way name and channels are.
 */
data class TopCategory (
    var id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("channels") var channels: ArrayList<Channel>
)
