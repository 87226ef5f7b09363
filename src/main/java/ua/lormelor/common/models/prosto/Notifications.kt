/*
 * Carries only the unread notification count, read from the JSON key unread.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName

data class Notifications(
    @SerializedName("unread") val unread: Int,
)
