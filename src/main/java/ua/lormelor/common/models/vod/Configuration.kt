/*
 * Gson model of the configuration payload: lists of categories, modules, person types and ages, an
 * optional user and numeric cache, ttl and stats; personTypes reads the JSON key peoples.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("modules")
    val modules: List<Module>,
    @SerializedName("user")
    val user: User?,
    @SerializedName("cache")
    val cache: Long,
    @SerializedName("ttl")
    val ttl: Long,
    @SerializedName("peoples")
    val personTypes: List<PersonType>,
    @SerializedName("stats")
    val stats: Int,
    @SerializedName("ages")
    val ages: List<VodAge>
)
