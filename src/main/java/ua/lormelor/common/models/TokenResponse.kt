/*
 * Carries the single string read from the JSON "token" key.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token") val token: String
)
