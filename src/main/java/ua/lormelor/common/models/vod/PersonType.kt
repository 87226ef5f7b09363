/*
 * Describes a person kind as Gson reads it; every field is non-null in Kotlin, yet Gson does not
 * check that.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class PersonType   (
    @SerializedName("id"          ) val id          : Int,
    @SerializedName("title"       ) val title       : String,
    @SerializedName("declination" ) val declination : String,
    @SerializedName("type"        ) val type        : String
)
