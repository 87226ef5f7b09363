package ua.lormelor.common.models

/** An error the backend returned (or a local one: 0 = no answer, -2 = unknown host): status code, message and per-field messages. */
data class ApiError(
    val status: Int,
    val message: String,
    var errors: Map<String, String>? = null
)
