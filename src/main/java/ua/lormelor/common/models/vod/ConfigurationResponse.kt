package ua.lormelor.common.models.vod

import gf.c_2
import java.util.Date

/**
 * Here ttl parses as a Date, unlike the Long ttl inside Configuration.
 */
data class ConfigurationResponse(
    @c_2("code")
    val code: Int,
    @c_2("data")
    val data: Configuration,
    @c_2("result")
    val result: String,
    @c_2("ttl")
    val ttl: Date
)
