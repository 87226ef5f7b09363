/*
 * Describes the Gson-mapped reply to a download put call, holding result, code and data.
 */
package ua.lormelor.common.models.download

import com.google.gson.annotations.SerializedName

data class DownloadPutResponse(
    @SerializedName("result") val result: String,
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: String,
)
