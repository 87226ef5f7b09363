/*
 * Holds one nullable string per sort field named in the JSON, such as date, year or title; a
 * missing key leaves it null.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class FilterSort(
    @SerializedName("date") val date: String?,
    @SerializedName("year") val year: String?,
    @SerializedName("like") val like: String?,
    @SerializedName("view") val view: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("imdb") val imdb: String?,
    @SerializedName("kinopoisk") val kinopoisk: String?
)
