/*
 * Poster image value read from the JSON "tv_online" key.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class Posters(
    @SerializedName("tv_online")
    val tvOnline: String
)
