package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Holds cache and ttl as plain Long values, while the enclosing response carries its own ttl as a
 * Date.
 */
data class Configuration(
    @c_2("categories")
    val categories: List<Category>,
    @c_2("modules")
    val modules: List<Module>,
    @c_2("user")
    val user: User?,
    @c_2("cache")
    val cache: Long,
    @c_2("ttl")
    val ttl: Long,
    @c_2("peoples")
    val personTypes: List<PersonType>,
    @c_2("stats")
    val stats: Int,
    @c_2("ages")
    val ages: List<VodAge>
)
