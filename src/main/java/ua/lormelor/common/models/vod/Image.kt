/*
 * Holds an item's image links in five sizes, read by Gson from JSON; any size absent from the
 * payload stays null.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName ("big"        ) val big        : String?,
    @SerializedName ("fullscreen" ) val fullscreen : String?,
    @SerializedName ("original"   ) val original   : String?,
    @SerializedName ("small"      ) val small      : String?,
    @SerializedName ("wide"       ) val wide       : String?
)
