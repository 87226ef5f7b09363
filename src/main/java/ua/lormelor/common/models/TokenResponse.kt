package ua.lormelor.common.models

import gf.c_2

/**
 * Holds only the token string returned under the "token" key.
 */
data class TokenResponse(
    @c_2("token") val token: String
)
