/*
 * Gson model wrapping Videos; moduleId is mutable and defaults to 0.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Digest(
    var moduleId: Int = 0,
    @SerializedName("video")
    val video: Videos
)
