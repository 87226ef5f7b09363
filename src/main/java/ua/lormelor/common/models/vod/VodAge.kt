/*
 * Gson model of an age entry with an id, a title and an autoplay flag.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class VodAge(
    @SerializedName("age")
    val age: Int,
    @SerializedName("autoplay")
    val autoplay: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
