/*
 * Describes a startup popup, whose up to two optional actions become PopupAction values only when
 * their titles are non-empty.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class StartupPopup(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("image") val image: String,
    @SerializedName("section") val section: String,
    @SerializedName("action") val action: String?,
    @SerializedName("action_type") val actionType: Int?,
    @SerializedName("action_title") val actionTitle: String?,
    @SerializedName("second_action") val secondAction: String?,
    @SerializedName("second_action_type") val secondActionType: Int?,
    @SerializedName("second_action_title") val secondActionTitle: String?
) {
    /**
     * Returns null for a null or empty actionTitle; otherwise a missing action defaults to an
     * empty string and actionType to 0.
     */
    fun getFirstAction(): PopupAction? {
        if (actionTitle != null && actionTitle.isNotEmpty()) {
            return PopupAction(
                action ?: "",
                actionType ?: 0,
                actionTitle
            )
        }

        return null
    }

    /**
     * Checks the action strings, not the titles, so it can be true while both action getters
     * return null.
     */
    fun hasActions(): Boolean {
        return action != null || secondAction != null
    }

    /**
     * Mirrors getFirstAction, reading the second_* fields instead.
     */
    fun getSecondActionPopup(): PopupAction? {
        if (secondActionTitle != null && secondActionTitle.isNotEmpty()) {
            return PopupAction(
                secondAction ?: "",
                secondActionType ?: 0,
                secondActionTitle
            )
        }

        return null
    }
}
