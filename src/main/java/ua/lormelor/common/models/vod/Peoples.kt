/*
 * A page of People with limit and total counts, read by Gson.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Peoples   (
    @SerializedName("limit" ) val limit : Int,
    @SerializedName("list"  ) val list  : List<People>,
    @SerializedName("total" ) val total : Int
)
