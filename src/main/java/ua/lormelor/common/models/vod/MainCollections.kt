/*
 * Wraps the collection list that Gson reads from the JSON key collections.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class MainCollections(
    @SerializedName("collections"        ) val collections        : List<Collection>
)
