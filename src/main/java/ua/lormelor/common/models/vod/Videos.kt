/*
 * Gson model of a list of Video items, with limit and total counts.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Videos (
    @SerializedName("limit")
    val limit : Int,
    @SerializedName("list")
    val list : List<Video>,
    @SerializedName("total")
    val total : Int
)
