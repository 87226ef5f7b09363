/*
 * Paid status and expiry; expires must match Gson's configured date format.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Paid(
    @SerializedName ("status"  ) val status  : Boolean,
    @SerializedName ("expires" ) val expires : Date
)
