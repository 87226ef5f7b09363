/*
 * Gson model of one bitrate with its stream and nullable license; only stream is var, so it can be
 * reassigned after parsing.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Bitrate(
    @SerializedName("bitrate")
    val bitrate: Int,
    @SerializedName("stream")
    var stream: String,
    @SerializedName("license")
    val license: String?
)
