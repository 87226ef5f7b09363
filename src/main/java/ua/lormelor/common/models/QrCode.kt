package ua.lormelor.common.models

import gf.c_2

/**
 * Each property is bound to the JSON key named in its c_2 annotation; the Kotlin name can change
 * freely.
 */
data class QrCode (
    @c_2("code") val code: String,
    @c_2("ttl") val ttl: Long,
    @c_2("timestamp") val timestamp: Long,
    @c_2("key") val key: String
)
