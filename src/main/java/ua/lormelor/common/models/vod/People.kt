/*
 * Person record read by Gson, with a photo and a filmography of Video items; only story is
 * declared nullable, though Gson can still leave other fields null when keys are missing.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class People(
    @SerializedName("id"          ) val id          : Long,
    @SerializedName("name"        ) val name        : String,
    @SerializedName("original"    ) val original    : String,
    @SerializedName("photo"       ) val photo       : Photo,
    @SerializedName("slug"        ) val slug        : String,
    @SerializedName("type"        ) val type        : String,
    @SerializedName("story"       ) val story       : String?,
    @SerializedName("filmography" ) val filmography : List<Video>
)
