/*
 * Gson-mapped search result holding video and catchup lists, people matches and a ttl value.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class VodSearch(@SerializedName("video") val videos: Videos, @SerializedName("catchup") val catchup: Videos,
                     @SerializedName("people") val peoples: Peoples, @SerializedName("ttl") val ttl: Long)
