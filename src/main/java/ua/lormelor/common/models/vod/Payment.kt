/*
 * A titled payment option carrying its Price list, read by Gson.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName ("title"  ) val title  : String,
    @SerializedName ("prices" ) val prices : List<Price>
)
