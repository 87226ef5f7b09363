/*
 * Describes a section with its categories, collections and poster as Gson reads them; digest has
 * no annotation, so it maps by field name and can be reassigned.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Module(
    @SerializedName("id"          ) val id          : Int,
    @SerializedName("slug"        ) val slug        : String,
    @SerializedName("title"       ) val title       : String,
    @SerializedName("categories"  ) val categories  : List<Collection>?,
    @SerializedName("collections" ) val collections : List<Collection>?,
    @SerializedName("poster"      ) val poster      : String,
    var digest      : List<Video>?,
) {
    // Module ids of the kids and sport sections
    fun isKids() = id == 4

    /**
     * Checks only the id, never the slug or title.
     */
    fun isSport() = id == 5
}
