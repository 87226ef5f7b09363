/*
 * Gson envelope whose JSON data key holds a single Video, along with code, result and a ttl Date.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import java.util.Date

data class VideoResponse (
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val video: Video,
    @SerializedName("result")
    val result: String,
    @SerializedName("ttl")
    val ttl: Date
)
