/*
 * Two outcomes: Limit carries a device list, and Success carries a token string.
 */
package ua.lormelor.common.models

sealed class DevicesResult {
    data class Limit(val devices: List<Device>) : DevicesResult()
    data class Success(val token: String) : DevicesResult()
}
