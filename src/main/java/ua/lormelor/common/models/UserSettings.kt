/*
 * Bundles isp and ui settings; only isp is declared nullable.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class UserSettings(
    @SerializedName("isp") val isp: InternetServiceProvider?,
    @SerializedName("ui") val ui: UserInterface
)
